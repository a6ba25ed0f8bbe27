/*
 * Binds SearchResultsView2.createOfferViewHolder to one view and exposes it as a Function2. The
 * function takes an inflater and a parent and returns an OfferViewHolder.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.adapter.OfferViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateOfferViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createOfferViewHolder",
    "createOfferViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/OfferViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, OfferViewHolder> {

    /**
     * Passes both arguments through unchanged and returns the view's holder.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
        return view.createOfferViewHolder(inflater, parent)
    }
}
