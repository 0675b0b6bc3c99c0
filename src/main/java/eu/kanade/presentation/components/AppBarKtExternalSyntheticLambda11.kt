/*
 * Holds one recompose callback type for small composables that take two arguments besides the
 * composer. The constructor used decides which of the two value slots holds which argument, and
 * invoke reads them back by the tag: 0 through 3 have their own branches, and any other value
 * reaches TabText. Every branch passes changedFlags ORed with 1 through updateChangedFlags and
 * passes defaultFlags unchanged.
 */
package eu.kanade.presentation.components

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import dev.icerock.moko.resources.StringResource

import eu.kanade.presentation.track.components.TrackLogoIcon
import eu.kanade.tachiyomi.data.track.Tracker

import tachiyomi.presentation.core.components.ListGroupHeader
import tachiyomi.presentation.core.components.material.TabText

/**
 * Recompose callback that calls one of several small composables again, chosen by [lambdaId],
 * with the arguments it captured.
 */
class AppBarKtExternalSyntheticLambda11 : (Any?, Any?) -> Any? {
    /**
     * Values 0 to 3 select UpIcon, WarningBanner, TrackLogoIcon and ListGroupHeader; every other
     * value falls to TabText.
     */
    val lambdaId: Int
    /**
     * Branches 0, 1 and 3 expect the non-Modifier argument here, and branches 2 and the fallback
     * expect their second parameter here.
     */
    val secondValue: Any?
    val firstValue: Any?
    val changedFlags: Int
    /**
     * Passed unchanged as the last argument of every branch.
     */
    val defaultFlags: Int

    /**
     * Swaps the slots: the Modifier goes into firstValue and the other value into secondValue,
     * which matches how branches 0, 1 and 3 cast them.
     */
    constructor(value: Any?, modifier: Modifier, changedFlags: Int, defaultFlags: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.secondValue = value
        this.firstValue = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Keeps the slots as named, which fits branches whose first argument is not a Modifier, such
     * as the Tracker in branch 2 or the String in the fallback.
     */
    constructor(firstValue: Any?, secondValue: Any?, changedFlags: Int, defaultFlags: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    // The incoming flags are not used; the captured ones are passed on instead.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Throws ClassCastException when the composer is not a ComposerImpl.
        val composerImpl = composer as ComposerImpl
        when (lambdaId) {
            // Here firstValue is read as the Modifier and secondValue as a nullable ImageVector,
            // so instances for tag 0 need the swapping constructor.
            0 -> UpIcon(
                firstValue as Modifier,
                secondValue as ImageVector?,
                composerImpl,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            // This branch passes secondValue first: the StringResource comes before the Modifier
            // stored in firstValue.
            1 -> WarningBanner(
                secondValue as StringResource,
                firstValue as Modifier,
                composerImpl,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            // A null secondValue passes the cast to a nullable lambda, so the click handler may be
            // absent.
            2 -> TrackLogoIcon(
                firstValue as Tracker,
                secondValue as (() -> Unit)?,
                composerImpl,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            // As in branch 1, the text comes from secondValue and the Modifier from firstValue.
            3 -> ListGroupHeader(
                secondValue as String,
                firstValue as Modifier,
                composerImpl,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
            else -> TabText(
                firstValue as String,
                secondValue as Int?,
                composerImpl,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
        // The value returned to the caller is always Unit.
        return Unit
    }
}
