/*
 * Holds one recompose callback type. Each instance stores an integer tag, two integers and three
 * untyped values. On invoke it casts the composer to ComposerImpl and calls the composable picked
 * by the tag, casting the stored values back to that composable's parameter types. Every
 * constructor fills the same six fields, but each puts its arguments into different slots, so
 * invoke must read the fields in exactly the order the matching constructor wrote them. The result
 * is always Unit.
 */
package eu.kanade.presentation.components

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Shape

import dev.icerock.moko.resources.StringResource

import eu.kanade.domain.ui.model.AppTheme
import eu.kanade.presentation.browse.ExtensionHeader
import eu.kanade.presentation.library.components.GlobalSearchItem
import eu.kanade.presentation.library.components.LazyLibraryGrid
import eu.kanade.presentation.library.components.LibrarySelectionToolbar
import eu.kanade.presentation.manga.components.SetIntervalDialog
import eu.kanade.presentation.reader.ReaderContentOverlay
import eu.kanade.presentation.reader.components.ModeSelectionDialog
import eu.kanade.presentation.theme.TachiyomiTheme

import java.time.Instant
import java.time.LocalDate

import kotlinx.collections.immutable.ImmutableList

import mihon.feature.upcoming.components.calendar.CalendarDay

import tachiyomi.presentation.core.components.BadgeGroup
import tachiyomi.presentation.core.components.SectionCard
import tachiyomi.presentation.core.components.SelectItem
import tachiyomi.presentation.core.screens.EmptyScreen

/**
 * Recompose callback that calls one of several composables again, chosen by [lambdaId],
 * with the arguments it captured.
 */
class AppBarKtExternalSyntheticLambda0 : (Any?, Any?) -> Any? {
    /**
     * Picks the branch in invoke. Tags 0 through 13 each have their own branch, and any other
     * value falls through to the String form of EmptyScreen.
     */
    val lambdaId: Int
    /**
     * Carries the changed flags for tags 0, 1, 2, 7, 8, 10, 11 and 13. For tags 3, 4, 5, 6, 9 and
     * 12 it is a real argument, such as a column count or a selected index, and secondInt holds
     * the flags instead.
     */
    val firstInt: Int
    /**
     * The three value slots are untyped, so a value of the wrong type for its tag fails with
     * ClassCastException only when invoke runs, not when the object is built.
     */
    val firstValue: Any?
    val thirdValue: Any?
    val secondValue: Any?
    val secondInt: Int

    /**
     * General form: each argument goes into the field of the same name, and the caller supplies
     * the tag.
     */
    constructor(
        firstInt: Int,
        firstValue: Any?,
        thirdValue: Any?,
        secondValue: Any?,
        secondInt: Int,
        lambdaId: Int,
    ) {
        // Every constructor must assign all six vals, because Kotlin requires each final property
        // to be set exactly once in every constructor.
        this.lambdaId = lambdaId
        this.firstInt = firstInt
        this.firstValue = firstValue
        this.thirdValue = thirdValue
        this.secondValue = secondValue
        this.secondInt = secondInt
    }

    /**
     * Fixes the tag to 3. The modifier goes into secondValue and the padding into firstValue, so
     * branch 3 can pass (secondValue, firstInt, firstValue, thirdValue) and get back the order
     * modifier, columns, padding, content.
     */
    constructor(
        modifier: Modifier,
        columns: Int,
        contentPadding: PaddingValuesImpl,
        content: Function1<*, *>,
        changed: Int,
    ) {
        this.lambdaId = 3
        this.secondValue = modifier
        this.firstInt = columns
        this.firstValue = contentPadding
        this.thirdValue = content
        this.secondInt = changed
    }

    /**
     * Fixes the tag to 10. Unlike the tag 3 form, the changed flags go into firstInt and the
     * defaults into secondInt, which is why branch 10 ORs firstInt and passes secondInt as the
     * last argument.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) {
        this.lambdaId = 10
        this.secondValue = modifier
        this.firstValue = shape
        this.thirdValue = content
        this.firstInt = changed
        this.secondInt = defaults
    }

    /**
     * Puts the Modifier into secondValue, the slot that branches 0, 1, 2, 13 and the fallback read
     * as a Modifier.
     */
    constructor(
        firstValue: Any?,
        modifier: Modifier,
        thirdValue: Any?,
        firstInt: Int,
        secondInt: Int,
        lambdaId: Int,
    ) {
        this.lambdaId = lambdaId
        this.firstValue = firstValue
        this.secondValue = modifier
        this.thirdValue = thirdValue
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    /**
     * Stores the same fields as the general form but takes the two ints after the values. This
     * fits tags such as 4 and 5, where firstInt is data and secondInt is the flags.
     */
    constructor(
        firstValue: Any?,
        thirdValue: Any?,
        secondValue: Any?,
        firstInt: Int,
        secondInt: Int,
        lambdaId: Int,
    ) {
        this.lambdaId = lambdaId
        this.firstValue = firstValue
        this.thirdValue = thirdValue
        this.secondValue = secondValue
        this.firstInt = firstInt
        this.secondInt = secondInt
    }

    constructor(
        label: String,
        options: Array<Any?>,
        selectedIndex: Int,
        onSelect: Function1<*, *>,
        changed: Int,
    ) {
        // For tag 12 the options go into thirdValue and onSelect into secondValue, so branch 12
        // reads them back as label, options, index, onSelect.
        this.lambdaId = 12
        this.firstValue = label
        this.thirdValue = options
        this.firstInt = selectedIndex
        this.secondValue = onSelect
        this.secondInt = changed
    }

    constructor(
        date: LocalDate,
        number: Int,
        onDayClick: Function0<*>,
        modifier: Modifier,
        changed: Int,
    ) {
        // For tag 9 the day number takes firstInt, so the changed flags sit in secondInt and no
        // default flags are passed on.
        this.lambdaId = 9
        this.firstValue = date
        this.firstInt = number
        this.thirdValue = onDayClick
        this.secondValue = modifier
        this.secondInt = changed
    }

    // The incoming flags are not used; the captured ones are passed on instead.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The caller must pass a ComposerImpl; any other composer type throws here.
        val composerImpl = composer as ComposerImpl
        when (lambdaId) {
            // In this branch firstInt is ORed with 1 before updateChangedFlags, and secondInt is
            // passed on unchanged as the default mask.
            0 -> AppBarTitle(
                firstValue as String?,
                secondValue as Modifier,
                thirdValue as String?,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            1 -> ExtensionHeader(
                firstValue as String,
                secondValue as Modifier,
                thirdValue as (Any?, Any?, Any?) -> Unit,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            // This branch reads thirdValue before secondValue, so the click lambda comes before
            // the Modifier, matching the stored slot layout rather than the field names.
            2 -> GlobalSearchItem(
                firstValue as String,
                thirdValue as () -> Unit,
                secondValue as Modifier,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            // This branch and branches 4, 5, 6, 9 and 12 pass only one flags word, taken from
            // secondInt, because firstInt holds data here.
            3 -> LazyLibraryGrid(
                secondValue as Modifier,
                firstInt,
                firstValue as PaddingValuesImpl,
                thirdValue as (Any?) -> Unit,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            4 -> LibrarySelectionToolbar(
                firstInt,
                firstValue as () -> Unit,
                thirdValue as () -> Unit,
                secondValue as () -> Unit,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            5 -> SetIntervalDialog(
                firstInt,
                firstValue as Instant?,
                thirdValue as () -> Unit,
                secondValue as ((Any?) -> Unit)?,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            6 -> ReaderContentOverlay(
                firstInt,
                firstValue as Int?,
                thirdValue as BlendMode?,
                secondValue as Modifier,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            7 -> ModeSelectionDialog(
                firstValue as () -> Unit,
                thirdValue as (() -> Unit)?,
                secondValue as ComposableLambdaImpl,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            8 -> TachiyomiTheme(
                firstValue as AppTheme?,
                thirdValue as Boolean?,
                secondValue as ComposableLambdaImpl,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            9 -> CalendarDay(
                firstValue as LocalDate,
                firstInt,
                thirdValue as () -> Unit,
                secondValue as Modifier,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            10 -> BadgeGroup(
                secondValue as Modifier,
                firstValue as Shape,
                thirdValue as (Any?, Any?, Any?) -> Unit,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            // Here firstValue is the LazyItemScopeImpl receiver rather than a plain argument.
            11 -> (firstValue as LazyItemScopeImpl).SectionCard(
                thirdValue as StringResource?,
                secondValue as ComposableLambdaImpl,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            12 -> SelectItem(
                firstValue as String,
                thirdValue as Array<Any?>,
                firstInt,
                secondValue as (Any?) -> Unit,
                composerImpl,
                updateChangedFlags(secondInt or 1),
            )
            // Tag 13 casts firstValue to StringResource. Every other unmatched tag reaches the
            // next branch, which casts it to String, so an unknown tag with a StringResource fails
            // there.
            13 -> EmptyScreen(
                firstValue as StringResource,
                secondValue as Modifier,
                thirdValue as ImmutableList<Nothing>?,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
            else -> EmptyScreen(
                firstValue as String,
                secondValue as Modifier,
                thirdValue as ImmutableList<Nothing>?,
                composerImpl,
                updateChangedFlags(firstInt or 1),
                secondInt,
            )
        }
        // Returns Unit whatever branch ran, to fit the (Any?, Any?) -> Any? shape.
        return Unit
    }
}
