/*
 * Sources screen state that holds the list of sources.
 */
package eu.kanade.tachiyomi.ui.browse.source

import tachiyomi.domain.source.model.Source

class SourcesScreenModel {
    class State(val items: List<Source>)
}
