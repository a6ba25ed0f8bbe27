package faq

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.AppTheme

/**
 * The casts to Function2 are unchecked because composableLambdaInstance returns a lambda type that
 * is only known to accept these two arguments.
 */
@Suppress("UNCHECKED_CAST")
object HelpSectionComposableSingletons {

    /**
     * Held in a singleton so each recomposition reuses the same lambda instance; the key passed to
     * composableLambdaInstance must stay unique per lambda or slot lookups collide.
     */
    val bookingLinkComposable1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1403007576,
        false
    ) { composer: Composer, changed: Int ->
        // Skip only when nothing changed and the composer allows skipping
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            // Tracing is opt-in; the start and end calls must stay paired on the same branch or
            // trace sections nest wrongly.
            if (isTraceInProgress()) traceEventStart(
                -1403007576,
                changed,
                -1,
                "com.example.stays.ui.details.composables.faq.ComposableSingletons\$HelpSectionComponentKt.lambda-1.<anonymous> (HelpSectionComponent.kt:46)"
            )
            // Both callbacks are empty, so tapping the disclaimer or contact action in this sample
            // does nothing.
            helpSectionComponent(
                propertyId = "327690211",
                isLastItem = false,
                providerName = "Booking.com",
                openDisclaimer = {},
                onContactProvider = {},
                composer = composer,
                changed = 28086,
                changedLhs = 0
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Marks this group as unchanged so the recomposer keeps the previously emitted slots
            // instead of re-running the body.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val bookingLinkComposable2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1089202700,
        false
    ) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1089202700,
                changed,
                -1,
                "com.example.stays.ui.details.composables.faq.ComposableSingletons\$HelpSectionComponentKt.lambda-2.<anonymous> (HelpSectionComponent.kt:60)"
            )
            // Same content as the first sample but with isLastItem true, so the last-row layout
            // can be seen next to a middle row.
            helpSectionComponent(
                propertyId = "327690211",
                isLastItem = true,
                providerName = "Booking.com",
                openDisclaimer = {},
                onContactProvider = {},
                composer = composer,
                changed = 28086,
                changedLhs = 0
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    val copyIconComposable: Function2<Composer, Int, Unit> = composableLambdaInstance(
        440902526,
        false
    ) { composer: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                440902526,
                changed,
                -1,
                "com.example.stays.ui.details.composables.faq.ComposableSingletons\$HelpSectionComponentKt.lambda-3.<anonymous> (HelpSectionComponent.kt:162)"
            )
            // The tint is read from AppTheme, so this icon follows whatever theme encloses the
            // call site.
            Icon(
                imageVector = Icons.Filled.ContentCopy,
                contentDescription = "Copy",
                tint = AppTheme.colors.primary,
                composer = composer,
                changed = 0x30,
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
