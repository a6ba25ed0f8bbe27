/*
 * Shows the domestic regions list, reports its first region to searchCallback and turns a tapped
 * region into analytics events and a SearchQuery for searchListener. onCreateView inflates the
 * binding and builds a DomesticRegionsView that calls selectRegion when a region is picked.
 * onActivityCreated then observes the view model state, binds each state to that component and
 * reports the first region. selectRegion records two analytics events and hands the region to
 * submitSearch, which builds the query.
 */
package com.brarivia.brarivia.ui.home.locations.domestic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.FragmentDomesticRegionsBinding
import regions.RegionsFragment
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.RegionData
import com.brarivia.brarivia.model.SearchQuery
import listeners.PoiClickListener
import showmore.RegionCallback
import app.analytics.SearchQueryUtils
import java.util.UUID

class DomesticRegionsFragment : RegionsFragment() {

    companion object

    private val viewModel: DomesticRegionsViewModel by viewModels()
    private lateinit var component: DomesticRegionsView
    private lateinit var binding: FragmentDomesticRegionsBinding

    var searchListener: PoiClickListener<SearchQuery>? = null
    var searchCallback: RegionCallback? = null

    override fun showsBackButton(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDomesticRegionsBinding.inflate(inflater, container, false)
        // The component must exist before onActivityCreated runs, because the state observer reads
        // the lateinit component.
        component = DomesticRegionsView(
            binding,
            ::selectRegion
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; every emitted
        // state reports its first region again.
        viewModel.getState().observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                component.bind(it)
                val region = it.domesticRegions.firstOrNull()
                // An empty region list or a first region with no name leaves searchCallback
                // uncalled.
                if (region?.name != null) {
                    searchCallback?.onRegionSelected(region.name, region.id)
                }
            }
        })
    }

    private fun submitSearch(
        searchValue: String?,
        regionId: Int
    ) {
        val searchQuery = SearchQuery()
        SearchQueryUtils.applySearchValueWithRegion(searchQuery, searchValue, regionId)
        // One fresh random UUID fills both uuid and subscriberId, so each tap yields a distinct
        // query.
        val uuid = UUID.randomUUID().toString()
        searchQuery.uuid = uuid
        searchQuery.subscriberId = uuid
        // With no listener set, the query is built and then dropped.
        searchListener?.accept(searchQuery)
    }

    private fun selectRegion(region: RegionData, index: Int) {
        AnalyticsTracker.trackEventWithValue(
            "home",
            "click",
            "domestic_destinations",
            index
        )
        AnalyticsTracker.trackTransitionWithExtra(
            "home",
            "searchresult",
            "DOMESTIC_DESTINATIONS",
            region.id.toString(),
        )
        // The region name becomes the search value and its id the region id.
        submitSearch(region.name, region.id)
    }

    override fun screenName(): String? = null
}
