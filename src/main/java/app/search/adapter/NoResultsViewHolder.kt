/*
 * Fills the empty-results row with a message and one action button, choosing between a redo-search
 * path and an edit-search path by whether the query has active filters.
 */
package app.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchQueryUtils
import com.google.android.material.button.MaterialButton
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.SearchQuery

open class NoResultsViewHolder(
    private val view: View,
    private val editSearchClicked: () -> Unit,
    private val redoSearchClicked: (showLoader: Boolean) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * The !! makes construction throw if the inflated view lacks either id.
     */
    private val messageTextView: TextView = view.findViewById<TextView>(R.id.searchResultNoResultsMessage)!!
    private val actionButton: MaterialButton = view.findViewById<MaterialButton>(R.id.searchResultNoResultsButton)!!

    open fun bind(searchQuery: SearchQuery) {
        // With any active filters the button calls redoSearchClicked with showLoader true;
        // otherwise it calls editSearchClicked. Each bind replaces the previous listener on the
        // recycled button.
        if (SearchQueryUtils.countActiveFilters(searchQuery) != 0) {
            messageTextView.setText(R.string.noresults_filters_message)
            actionButton.setText(R.string.noresults_filters_action)
            actionButton.setOnClickListener { onRedoClicked(this,it) }
        } else {
            messageTextView.setText(R.string.noresults_screen_message)
            actionButton.setText(R.string.noresults_screen_action)
            actionButton.setOnClickListener { onEditSearchClicked(this,it) }
        }
    }

    private fun onRedoClicked(
        viewHolder: NoResultsViewHolder,
        it:View
    ) {
        viewHolder.redoSearchClicked.invoke(true)
    }

    private fun onEditSearchClicked(
        viewHolder: NoResultsViewHolder,
        it:View
    ) {
        viewHolder.editSearchClicked.invoke()
     }
}
