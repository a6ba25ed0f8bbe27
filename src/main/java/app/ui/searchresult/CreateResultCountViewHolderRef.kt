/*
 * Makes SearchResultsView2.createResultCountViewHolder callable as a bound two-argument function.
 * It serves code that needs a factory from LayoutInflater and ViewGroup to ResultCountViewHolder
 * tied to one view.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarivia.brarivia.ui.searchresult.adapter.ResultCountViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateResultCountViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createResultCountViewHolder",
    "createResultCountViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/ResultCountViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, ResultCountViewHolder> {

    /**
     * Each invocation goes to the same view instance captured at construction.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ResultCountViewHolder {
        return view.createResultCountViewHolder(inflater, parent)
    }
}
