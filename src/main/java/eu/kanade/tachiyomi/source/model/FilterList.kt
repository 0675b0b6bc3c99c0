/*
 * A source's filters as names, which the filter dialog shows one per line.
 */
package eu.kanade.tachiyomi.source.model

class FilterList(val names: List<String>)
