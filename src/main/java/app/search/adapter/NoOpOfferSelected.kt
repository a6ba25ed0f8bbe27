/*
 * Default selection callback that ignores the offer, both integers and the source.
 */
package app.search.adapter

import analytics.model.TransitionSource as SearchSource
import com.brarivia.brarivia.model.search.OfferWithState

internal val NoOpOfferSelected: (OfferWithState, Int, Int, SearchSource) -> Unit = { _, _, _, _ -> }
