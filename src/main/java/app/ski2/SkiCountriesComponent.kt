/*
 * Drives a list of regions inside a given root view. It builds a RegionAdapter from the callbacks
 * and attaches spacing decoration and a vertical linear layout, then lets callers replace the list
 * through setRegions. When fixedLength is false, the header is hidden.
 */
package app.ski2

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setGone
import app.recycler.RecyclerPaddingDecoration
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import ui.themes.RegionAdapter

class SkiCountriesComponent(
        rootView: View,
        showAll: (Array<RegionWithCount>) -> Unit,
        openRegion: (RegionWithCount) -> Unit,
        fixedLength: Boolean = true
) {
    private val countriesAdapter: RegionAdapter =
            RegionAdapter(showAll, openRegion, fixedLength)
    private val headerTextView: TextView by lazy {
        // findViewById returns null for a missing id, so the !! makes a layout without this view
        // fail during init, where both views are first read.
        rootView.findViewById(R.id.textViewHeaderCountries)!!
    }
    private val countriesRecyclerView: RecyclerView by lazy {
        rootView.findViewById(R.id.recyclerViewSkiCountries)!!
    }

    init {
        if (!fixedLength) headerTextView.setGone()
        // A failure while building or attaching the spacing decoration is only logged; the adapter
        // and layout manager are still set afterwards.
        try {
            val spacingItemDecoration = RecyclerPaddingDecoration(rootView.context)
            spacingItemDecoration.setItemFilter(::alwaysAccept)
            countriesRecyclerView.addItemDecoration(spacingItemDecoration)
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage, e)
        }
        countriesRecyclerView.adapter = countriesAdapter
        countriesRecyclerView.layoutManager = LinearLayoutManager(rootView.context)
    }

    fun setRegions(regions: List<RegionWithCount>) {
        countriesAdapter.setRegions(regions)
    }

    /**
     * Accepts every value, null included.
     */
    private fun alwaysAccept(integer: Int?) = true

    companion object {
        private val TAG = SkiCountriesComponent::class.java.simpleName
    }
}
