/*
 * Packs SearchResultsView2.createFreeCancellationFilterViewHolder, bound to one view, into a
 * Function2. It can then be stored and called later as a factory that takes an inflater and a
 * parent and returns a FreeCancellationFilterViewHolder.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarivia.brarivia.ui.searchresult.adapter.FreeCancellationFilterViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateFreeCancellationFilterViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createFreeCancellationFilterViewHolder",
    "createFreeCancellationFilterViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/FreeCancellationFilterViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, FreeCancellationFilterViewHolder> {

    /**
     * The view reference is kept for the object's lifetime, so every call goes to that same view.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FreeCancellationFilterViewHolder {
        return view.createFreeCancellationFilterViewHolder(inflater, parent)
    }
}
