/*
 * Implements the impression tracker with every method doing nothing, for callers that need a
 * tracker but should report no impressions.
 */
package app.profile

import com.brarivia.brarivia.model.search.Offer

class NoOpImpressionsTracker : ImpressionsTracker2 {
    override fun onImpressionEnded(position: Int, offer: Offer) = Unit
    override fun onImpressionStarted(position: Int, offer: Offer) = Unit
    override fun clear() = Unit
    override fun setSearchSessionId(sessionId: String?) = Unit
    override fun setRemovedOffers(removedOffers: List<String>) = Unit
    override fun start() = Unit
    override fun stop() = Unit
}
