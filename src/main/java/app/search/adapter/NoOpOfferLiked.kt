/*
 * Default like callback that ignores both the offer and the string.
 */
package app.search.adapter

import com.brarivia.brarivia.model.search.Offer

internal val NoOpOfferLiked: (Offer, String?) -> Unit = { _, _ -> }
