/*
 * Presents SearchResultsView2.createNoResultsViewHolder, bound to one view, as a function of
 * LayoutInflater and ViewGroup that yields a NoResultsViewHolder.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.adapter.NoResultsViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateNoResultsViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createNoResultsViewHolder",
    "createNoResultsViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/NoResultsViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, NoResultsViewHolder> {

    /**
     * Delegates straight to the captured view, so the holder comes entirely from that view's
     * method.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): NoResultsViewHolder {
        return view.createNoResultsViewHolder(inflater, parent)
    }
}
