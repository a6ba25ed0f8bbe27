/*
 * Holds one SearchResultsView2 and presents its createLoadingViewHolder method as a Function2 from
 * inflater and parent to LoadingViewHolder.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.adapter.LoadingViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateLoadingViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createLoadingViewHolder",
    "createLoadingViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/LoadingViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, LoadingViewHolder> {

    /**
     * No checks or caching happen here, so the result is whatever the bound view returns.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
        return view.createLoadingViewHolder(inflater, parent)
    }
}
