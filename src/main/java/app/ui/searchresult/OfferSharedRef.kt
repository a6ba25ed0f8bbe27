/*
 * Binds SearchResultActions.offerShared to one actions instance as a Function2 of an offer and a
 * nullable source string. Both invoke and shareOffer pass their arguments unchanged to
 * offerShared.
 */
package app.ui.searchresult

import com.brarivia.brarivia.model.search.Offer
import app.profile.SearchResultActions
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OfferSharedRef(
    private val actions: SearchResultActions,
) : FunctionReferenceImpl(
    2,
    actions,
    SearchResultActions::class.java,
    "offerShared",
    "offerShared(Lcom/brarivia/brarivia/model/search/Offer;Ljava/lang/String;)V",
    0,
), Function2<Offer, String?, Unit> {

    fun shareOffer(offer: Offer, source: String?) {
        // A null source is passed on as null, and no default is put in its place.
        actions.offerShared(offer, source)
    }

    override fun invoke(offer: Offer, source: String?) {
        shareOffer(offer, source)
    }
}
