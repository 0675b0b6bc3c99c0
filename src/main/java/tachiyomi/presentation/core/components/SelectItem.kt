/*
 * Shows the label, the option at selectedIndex, and one button per option whose click passes that
 * option's index to onSelect. With options A and B and selectedIndex 1, it shows B, and tapping A
 * calls onSelect(0).
 */
package tachiyomi.presentation.core.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import eu.kanade.presentation.components.AppBarKtExternalSyntheticLambda0

fun SelectItem(label: String, options: Array<Any?>, selectedIndex: Int, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    Text(label, composer)
    Text("${options[selectedIndex]}", composer)
    options.forEachIndexed { index, option -> TextButton({ onSelect(index) }, "$option", composer) }
    composer.endRestartGroup()?.updateScope(AppBarKtExternalSyntheticLambda0(label, options, selectedIndex, onSelect, changed))
}
