/*
 * Wraps a Context; MainActivity registers one built on the application context.
 */
package eu.kanade.tachiyomi.network

import android.content.Context

class NetworkHelper(val context: Context)
