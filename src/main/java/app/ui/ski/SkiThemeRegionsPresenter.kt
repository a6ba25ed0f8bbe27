/*
 * Drives the ski region list screen: it installs a SkiThemeAdapter on the RecyclerView, feeds it
 * paged items, and switches between progress, error, empty and list views as network states
 * arrive. Each state method hides other views and shows its own, so the last setNetworkState call
 * decides what is visible. Clicks on regions, PelvoRia items, retry and clear filters are
 * forwarded to the constructor's lambdas.
 */
package app.ui.ski

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentSkiRegionDetailBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible
import app.theme.ski2.SkiThemeAdapter
import app.theme.ski2.SkiThemeRegionsListController
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import androidx.paging.PagedList
import ski.search.LoadStatus
import ski.search.NetworkState

class SkiThemeRegionsPresenter(
    private val rootView: FragmentSkiRegionDetailBinding,
    private val retryClicked: () -> Unit,
    onRegionClicked: (RegionWithCount) -> Unit,
    onPelvoRiaClicked: (PelvoRia) -> Unit,
    private val onClearFiltersClicked: () -> Unit,
    skiThemeRegionsListController: SkiThemeRegionsListController,
) {

    /**
     * Read from the RecyclerView on each access rather than stored, and null only while the
     * RecyclerView has no adapter.
     */
    private val adapter: SkiThemeAdapter?
        get() = rootView.skiResortsAndRegionsRecyclerView.adapter as SkiThemeAdapter?

    private fun showContent() {
        rootView.skiThemeEmptyView.root.setGone()
        rootView.skiThemeProgressBar.setGone()
        rootView.skiThemeErrorView.root.setGone()
        rootView.skiResortsAndRegionsRecyclerView.animateShow(true)
    }

    private fun showEmpty() {
        rootView.skiThemeProgressBar.setGone()
        rootView.skiThemeErrorView.root.setGone()
        rootView.skiThemeEmptyView.root.animateShow()
        rootView.skiThemeEmptyView.noResultsMessage.setText(R.string.noresults_filters_message)
        rootView.skiThemeEmptyView.noResultsButton.setText(R.string.noresults_filters_action)
        // The button is rebound on each empty state, and this replaces the earlier listener.
        rootView.skiThemeEmptyView.noResultsButton.setOnClickListener { onClearFiltersClick(it) }
    }

    private fun onClearFiltersClick(@Suppress("UNUSED_PARAMETER") view: View) {
        onClearFiltersClicked()
    }

    private fun showError() {
        rootView.skiThemeEmptyView.root.setGone()
        rootView.skiThemeErrorView.root.animateShow()
        rootView.skiThemeErrorView.tryAgainButton.setOnClickListener { onRetryClick(it) }
        rootView.skiThemeProgressBar.setGone()
        rootView.skiResortsAndRegionsRecyclerView.setInvisible()
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        retryClicked()
    }

    private fun showLoading() {
        rootView.skiThemeEmptyView.root.setGone()
        rootView.skiThemeProgressBar.animateShow()
        rootView.skiResortsAndRegionsRecyclerView.setInvisible()
        rootView.skiThemeErrorView.root.setGone()
    }

    /**
     * Returns null when no layout manager is set.
     */
    fun saveListState(): Parcelable? = rootView.skiResortsAndRegionsRecyclerView.layoutManager?.onSaveInstanceState()

    fun restoreListState(listState: Parcelable?) {
        rootView.skiResortsAndRegionsRecyclerView.layoutManager?.onRestoreInstanceState(listState)
    }

    fun setNetworkState(networkState: NetworkState) {
        // The footer is updated for every status. Statuses with no branch below leave the visible
        // views as they were.
        adapter?.setFooterState(networkState)
        when (networkState.status) {
            LoadStatus.SUCCESS -> showContent()
            LoadStatus.FAILED -> showError()
            LoadStatus.PRELOADING -> showLoading()
            LoadStatus.EMPTY -> showEmpty()
            else -> {}
        }
    }

    /**
     * Dropped when the RecyclerView has no adapter.
     */
    fun submitList(pagedList: PagedList<ThemeListItem>) {
        adapter?.submitList(pagedList)
    }

    /**
     * Runs once at construction. The list needs a layout manager and adapter before submitList or
     * setNetworkState can reach it. The loading view shows until the first network state arrives.
     */
    init {
        rootView.skiResortsAndRegionsRecyclerView.layoutManager =
            LinearLayoutManager(rootView.root.context)
        rootView.skiResortsAndRegionsRecyclerView.adapter = SkiThemeAdapter(
            onRegionClicked,
            onPelvoRiaClicked,
            skiThemeRegionsListController,
        )
        showLoading()
    }
}
