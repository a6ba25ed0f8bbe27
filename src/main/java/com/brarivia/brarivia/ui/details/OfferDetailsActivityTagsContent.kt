package com.brarivia.brarivia.ui.details

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.offers.tags.OfferTagsOverviewComponent
import app.theme.AppDimens

/**
 * Composable body for the offer tags, backed by the activity's details ViewModel rather than a
 * value captured up front.
 */
internal class OfferDetailsActivityTagsContent(
    private val activity: OfferDetailsActivity
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    719380388,
                    changed,
                    -1,
                    "com.brarivia.brarivia.ui.details.OfferDetailsActivity.setOfferTagsComponent.<anonymous>.<anonymous> (OfferDetailsActivity.kt:1764)"
                )
            }
            // The ViewModel is looked up on the activity each time this body runs, so it sees
            // whatever instance the activity currently exposes.
            OfferTagsOverviewComponent(
                modifier = Modifier.padding(top = AppDimens.sectionSpacing()),
                viewModel = activity.offerDetailsViewModel,
                composer = composer,
                changed = 70,
                defaults = 0
            )
            // Closes the trace event opened above when tracing is active, keeping start and end
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
