/*
 * View holder for the header row of the nearby or flexible-date offer section. The click listener
 * is attached once, when the holder is created, and bind only replaces the title text to suit the
 * item's kind.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NearbyOffersHeaderBinding
import app.search.model.SearchListItem
import app.search.model.SpecialSearchKind
import com.brarivia.brarivia.R

/**
 * Title row above the nearby or flexible-date offers; a tap on it runs [onHeaderClicked].
 */
class HeaderViewHolder(
    private val binding: NearbyOffersHeaderBinding,
    onHeaderClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set in init because the callback does not depend on which item is bound.
        binding.root.setOnClickListener { onHeaderClicked() }
    }

    fun bind(item: SearchListItem.HeaderItem) {
        val context = binding.root.context
        // The when is used as an expression, so it must cover every SpecialSearchKind; adding a
        // kind stops compilation here until it is handled.
        binding.titleView.text = when (item.getType()) {
            SpecialSearchKind.NEARBY_SEARCH ->
                context.getString(R.string.search_header_nearby, item.getRegionName().orEmpty())
            SpecialSearchKind.FLEXIBLE_DATE_SEARCH ->
                context.getString(R.string.search_header_flexible_dates)
        }
    }
}
