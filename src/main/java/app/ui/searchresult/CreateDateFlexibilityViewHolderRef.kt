/*
 * Binds SearchResultsView2.createDateFlexibilityViewHolder to a single view as a two-argument
 * function. Callers that expect a factory from LayoutInflater and ViewGroup to
 * DateFlexibilityViewHolder can be handed this object.
 */
package app.ui.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarivia.brarivia.ui.searchresult.adapter.DateFlexibilityViewHolder
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateDateFlexibilityViewHolderRef(
    private val view: SearchResultsView2,
) : FunctionReferenceImpl(
    2,
    view,
    SearchResultsView2::class.java,
    "createDateFlexibilityViewHolder",
    "createDateFlexibilityViewHolder(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;)Lcom/brarivia/brarivia/ui/searchresult/adapter/DateFlexibilityViewHolder;",
    0,
), Function2<LayoutInflater, ViewGroup, DateFlexibilityViewHolder> {

    /**
     * Each call goes unchanged to the view, and the arity of 2 given to the base class matches
     * these two parameters.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DateFlexibilityViewHolder {
        return view.createDateFlexibilityViewHolder(inflater, parent)
    }
}
