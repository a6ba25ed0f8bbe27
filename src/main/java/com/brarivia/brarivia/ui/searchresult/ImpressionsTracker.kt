/*
 * Search-result ViewModel that fulfils the ImpressionsTracker2 contract by forwarding every call
 * to one delegate chosen at construction: a NoOpImpressionsTracker when the impression-tracking
 * kill switch is on, otherwise an ImpressionsTrackingDelegate running in viewModelScope.
 */
package com.brarivia.brarivia.ui.searchresult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarivia.brarivia.model.search.Offer
import config.FeatureConfig
import config.FeatureFlag
import app.profile.ImpressionsTracker2
import app.profile.ImpressionsTrackingDelegate
import app.profile.NoOpImpressionsTracker

class ImpressionsTracker(
    featureConfig: FeatureConfig,
) : ViewModel(), ImpressionsTracker2 {

    /**
     * The flag is read only once, so the chosen delegate stays fixed for the life of this instance
     * even if the flag changes later.
     */
    private val delegate: ImpressionsTracker2 = when (featureConfig.isEnabled(FeatureFlag.DISABLE_IMPRESSION_TRACKING)) {
        true -> NoOpImpressionsTracker()
        else -> ImpressionsTrackingDelegate(viewModelScope = viewModelScope)
    }

    override fun onImpressionEnded(
        listPosition: Int,
        offer: Offer,
    ) {
        delegate.onImpressionEnded(listPosition, offer)
    }

    override fun onImpressionStarted(
        listPosition: Int,
        offer: Offer,
    ) {
        delegate.onImpressionStarted(listPosition, offer)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun setSearchSessionId(searchSessionId: String?) {
        delegate.setSearchSessionId(searchSessionId)
    }

    override fun setRemovedOffers(removedOffers: List<String>) {
        delegate.setRemovedOffers(removedOffers)
    }

    override fun onCleared() {
        // Clears the delegate's state when the ViewModel is destroyed, before the base class runs
        // its own teardown.
        clear()
        super.onCleared()
    }

    override fun start() {
        delegate.start()
    }

    override fun stop() {
        delegate.stop()
    }
}
