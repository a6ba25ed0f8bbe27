/*
 * Holds a row whose see-all button forwards each click to the given callback.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

import app.databinding.DiscoverMoreOffersBinding

class ClickableViewHolder(rootView: DiscoverMoreOffersBinding, onClickListener: () -> Unit) :
    RecyclerView.ViewHolder(rootView.root) {

    init {
        rootView.seeAllButton.setOnClickListener { onClickListener() }
    }
}
