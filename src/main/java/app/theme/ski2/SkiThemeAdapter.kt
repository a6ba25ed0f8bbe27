/*
 * Feeds a paged list of ThemeListItem entries into a RecyclerView as region headers, resort rows
 * and inline subregion lists, plus an optional footer row after the paged items. The footer exists
 * only while footerState equals NetworkState.empty(). getItemCount and getItemViewType add that
 * footer past the paged range. Resort selection lives in skiThemeRegionsListController:
 * onCreateViewHolder wires checkbox clicks to select or deselect there, and onBindViewHolder reads
 * isResortSelected back, so the checked state survives view recycling.
 */
package app.theme.ski2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingMoreBinding
import app.databinding.SkiInlineRegionsListBinding
import app.databinding.PelvoRiaItemBinding
import app.databinding.SkiResortsHeaderItemBinding
import app.search.adapter.PlaceholderViewHolder
import app.ui.ski.ThemeListItem
import app.ui.ski.ThemeItemCallback
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import ski.search.NetworkState

class SkiThemeAdapter(
    private val onRegionClicked: (RegionWithCount) -> Unit,
    private val onPelvoRiaClicked: (PelvoRia) -> Unit,
    private val skiThemeRegionsListController: SkiThemeRegionsListController,

) : PagedListAdapter<ThemeListItem, RecyclerView.ViewHolder>(ThemeItemCallback()) {

    companion object {
        /**
         * These view type ids must agree between getItemViewType and onCreateViewHolder.
         */
        private const val REGION_HEADER_ITEM = 0
        private const val SKI_RESORT_ITEM = 1
        private const val SUB_REGIONS_ITEM = 2
        private const val FOOTER_ITEM = 3
    }

    private var footerState: NetworkState? = null
    /**
     * Notifies only the difference. With 10 paged items, a footer that appears is inserted at 10,
     * and one that leaves is removed from 10. A footer that stays but whose state changed is
     * updated at itemCount - 1.
     */
    fun setFooterState(value: NetworkState?) {
        val previousState = footerState
        val hadFooter = hasFooter()
        footerState = value
        when {
            hadFooter != hasFooter() ->
                if (hadFooter) {
                    notifyItemRemoved(super.getItemCount())
                } else {
                    notifyItemInserted(super.getItemCount())
                }
            hasFooter() && previousState != value -> {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    private fun hasFooter(): Boolean = footerState == NetworkState.empty()

    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // This is checked before getItem, since the footer position lies past the paged list.
        if (hasFooter() && position == itemCount - 1) {
            return FOOTER_ITEM
        }
        // getItem can return null for a paging placeholder that is not loaded yet. That case, and
        // any other type, falls to FOOTER_ITEM and shows the loading row.
        return when (getItem(position)) {
            is ThemeListItem.HeaderItem -> REGION_HEADER_ITEM
            is ThemeListItem.PelvoRiaItem -> SKI_RESORT_ITEM
            is ThemeListItem.SkiRegionsItem -> SUB_REGIONS_ITEM
            else -> FOOTER_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have no branch and are left unbound.
        when (holder) {
            is RegionHeaderViewHolder -> {
                (getItem(position) as? ThemeListItem.HeaderItem)?.let {
                    holder.bindRegion(it.rootRegion)
                }
            }
            is PelvoRiaViewHolder -> {
                // Hard cast: a resort holder here must sit on a PelvoRiaItem, otherwise this
                // throws.
                val resort = (getItem(position) as ThemeListItem.PelvoRiaItem).resort
                holder.bind(resort, skiThemeRegionsListController.isResortSelected(resort))
            }
            is SubRegionsViewHolder -> {
                // This is a hard cast, like the resort branch.
                val item = (getItem(position) as ThemeListItem.SkiRegionsItem)
                holder.bindRootRegion(item.rootRegion, item.subRegions, item.filtersApplied)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            REGION_HEADER_ITEM -> RegionHeaderViewHolder(SkiResortsHeaderItemBinding.inflate(from, parent, false))
            SKI_RESORT_ITEM -> {
                PelvoRiaViewHolder(PelvoRiaItemBinding.inflate(from, parent, false), onPelvoRiaClicked, { ski, isSelected ->
                    if (isSelected) {
                        skiThemeRegionsListController.selectResort(ski)
                    } else {
                        skiThemeRegionsListController.deselectResort(ski)
                    }
                })
            }
            SUB_REGIONS_ITEM -> SubRegionsViewHolder(SkiInlineRegionsListBinding.inflate(from, parent, false), onRegionClicked)
            FOOTER_ITEM -> {
                PlaceholderViewHolder(LoadingMoreBinding.inflate(from, parent, false))
            }
            else -> {
                // Any view type outside the four ids fails here.
                throw IllegalStateException("Unknown view type")
            }
        }
    }
}
