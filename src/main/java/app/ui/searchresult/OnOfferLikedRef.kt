/*
 * Wraps SearchResultActions.onOfferLiked, bound to one actions instance, as a two-argument
 * function of an offer and a nullable source. Both likeOffer and invoke lead to the same call with
 * unchanged arguments.
 */
package app.ui.searchresult

import com.brarivia.brarivia.model.search.Offer
import app.profile.SearchResultActions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnOfferLikedRef(
    private val actions: SearchResultActions,
) : FunctionReferenceImpl(
    2,
    actions,
    SearchResultActions::class.java,
    "onOfferLiked",
    "onOfferLiked(Lcom/brarivia/brarivia/model/search/Offer;Ljava/lang/String;)V",
    0,
), Function2<Offer, String?, Unit> {

    fun likeOffer(offer: Offer, source: String?) {
        // The source may be null and is forwarded as is.
        actions.onOfferLiked(offer, source)
    }

    override fun invoke(offer: Offer, source: String?) {
        likeOffer(offer, source)
    }
}
