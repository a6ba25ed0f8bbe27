/*
 * Exposes SearchResultsView2.createErrorViewHolder as a bound function of LayoutInflater and
 * ViewGroup. It returns a RetryViewHolder, which is imported here under the alias ErrorViewHolder.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.adapter.RetryViewHolder as ErrorViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateErrorViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createErrorViewHolder",
    "createErrorViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lapp/search/adapter/RetryViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, ErrorViewHolder> {

    /**
     * Forwards both arguments to the bound view and returns that view's holder as is.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ErrorViewHolder {
        return view.createErrorViewHolder(inflater, parent)
    }
}
