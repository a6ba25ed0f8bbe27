/*
 * Turns SearchResultActions.offerSelected into a four-argument function object bound to one
 * actions instance. Calls through invoke and through selectOffer both end in the same
 * offerSelected call. The offer, the two integers and the transition source are passed on
 * unchanged.
 */
package app.ui.searchresult

import com.brarivia.brarivia.model.search.OfferWithState
import app.profile.SearchResultActions
import analytics.model.TransitionSource
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OfferSelectedRef(
    private val actions: SearchResultActions,
) : FunctionReferenceImpl(
    4,
    actions,
    SearchResultActions::class.java,
    "offerSelected",
    "offerSelected(Lcom/brarivia/brarivia/model/search/OfferWithState;IILcom/brarivia/shared/analytics/model/TransitionSource;)V",
    0,
),
    Function4<OfferWithState, Int, Int, TransitionSource, Unit> {

    override fun invoke(
        offer: OfferWithState,
        position: Int,
        index: Int,
        source: TransitionSource
    ) {
        // Because invoke routes through selectOffer, both entry points reach offerSelected with
        // identical arguments.
        selectOffer(offer, position, index, source)
    }

    fun selectOffer(
        offer: OfferWithState,
        position: Int,
        index: Int,
        source: TransitionSource,
    ) {
        actions.offerSelected(offer, position, index, source)
    }
}
