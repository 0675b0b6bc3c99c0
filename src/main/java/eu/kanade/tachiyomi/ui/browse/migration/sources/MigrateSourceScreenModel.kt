/*
 * Source migration screen state that holds its list of sources.
 */
package eu.kanade.tachiyomi.ui.browse.migration.sources

import tachiyomi.domain.source.model.Source

class MigrateSourceScreenModel {
    class State(val items: List<Source>)
}
