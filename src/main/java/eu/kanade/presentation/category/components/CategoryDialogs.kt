/*
 * In the category dialogs, CategoryCreateDialog maps the existing categories to their names and
 * hands them to CreateDialog. CreateDialog keeps the typed name in remembered state and creates it
 * only when no category has that name yet. The floating button runs onCreate directly, and its
 * lazyListState only reaches the restart lambda.
 */
package eu.kanade.presentation.category.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import eu.kanade.tachiyomi.ui.home.HomeScreenLambda4
import kotlinx.collections.immutable.ImmutableList
import tachiyomi.domain.category.model.Category

fun CategoryCreateDialog(
    onDismissRequest: () -> Unit,
    onCreate: (String) -> Unit,
    categories: ImmutableList<Category>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(0)
    // Names are compared exactly as they are, so a name that differs only in case or spacing is
    // not taken.
    CreateDialog(onDismissRequest, onCreate, categories.map { it.name }, composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(onDismissRequest, onCreate, categories, changed, 6))
}

/**
 * Asks for a name, typed into the text state that the composer remembers under `listOf(onCreate)`,
 * and refuses one that [taken] holds.
 */
internal fun CreateDialog(onDismissRequest: () -> Unit, onCreate: (String) -> Unit, taken: Collection<String>, composer: Composer) {
    // The cast requires the composer to be a ComposerImpl; any other Composer throws
    // ClassCastException here.
    val name = (composer as ComposerImpl).remember(listOf(onCreate)) { mutableStateOf("") }
    Text(name.value, composer)
    if (name.value in taken) Text("Already exists", composer)
    // The check runs again at click time, so Create stays visible but does nothing while the name
    // is taken.
    TextButton({ if (name.value !in taken) onCreate(name.value) }, "Create", composer)
    TextButton(onDismissRequest, "Cancel", composer)
}

fun CategoryFloatingActionButton(lazyListState: LazyListState, onCreate: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    composer.startRestartGroup(0)
    TextButton(onCreate, "Add", composer)
    composer.endRestartGroup()?.updateScope(HomeScreenLambda4(lazyListState, onCreate, modifier, changed, 7))
}
