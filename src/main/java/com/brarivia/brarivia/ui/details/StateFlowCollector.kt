/*
 * Flow collector that renders each emitted description state by passing it to the activity.
 */
package com.brarivia.brarivia.ui.details

import kotlinx.coroutines.flow.FlowCollector

internal class StateFlowCollector(private val activity: OfferDetailsActivity) : FlowCollector<OfferDescriptionState> {
    override suspend fun emit(value: OfferDescriptionState) {
        activity.showDescriptionComponent(value)
    }
}
