/*
 * Shows translated text blocks for the paged and the webtoon readers. Each view's TextBlock writes
 * the block's translation as one text and ignores the modifier; the two differ only in their
 * restart constant.
 */
package eu.kanade.translation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4

/**
 * A single translated block, which holds only its text.
 */
class BlockTranslation(val translation: String)

class PagedTranslationsView {
    fun TextBlock(block: BlockTranslation, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(block.translation, composer)
        composer.endRestartGroup()?.updateScope(HomeScreenLambda4(this, block, modifier, changed, 21))
    }
}

class WebtoonTranslationsView {
    fun TextBlock(block: BlockTranslation, modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(0)
        Text(block.translation, composer)
        composer.endRestartGroup()?.updateScope(HomeScreenLambda4(this, block, modifier, changed, 22))
    }
}
