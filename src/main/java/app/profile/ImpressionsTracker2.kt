/*
 * Contract for timing how long offers at list positions stay visible, with session context and
 * start, stop and clear controls.
 */
package app.profile

import com.brarivia.brarivia.model.search.Offer

interface ImpressionsTracker2 {
    fun onImpressionStarted(position: Int, offer: Offer)
    fun onImpressionEnded(position: Int, offer: Offer)
    fun setSearchSessionId(sessionId: String?)
    fun setRemovedOffers(removedOffers: List<String>)
    fun start()
    fun stop()
    fun clear()
}
