/*
 * Turns SearchResultsView2.createAddDatesViewHolder into a function object bound to one view. It
 * can be used wherever a factory from LayoutInflater and ViewGroup to AddDatesViewHolder is
 * needed.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import app.search.adapter.AddDatesViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateAddDatesViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createAddDatesViewHolder",
    "createAddDatesViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/AddDatesViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, AddDatesViewHolder> {

    /**
     * Delegates to the view given at construction. This call does not read the name and signature
     * strings passed to the base class.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AddDatesViewHolder {
        return view.createAddDatesViewHolder(inflater, parent)
    }
}
