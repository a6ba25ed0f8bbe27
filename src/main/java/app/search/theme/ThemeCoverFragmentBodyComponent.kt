/*
 * Sets up the theme cover's list. bind gives the RecyclerView a vertical LinearLayoutManager and a
 * RegionsAdapter built from the theme, the fragment, both navigation callbacks and the search
 * dependencies, so taps in the list reach the caller's handlers through that adapter.
 */
package app.search.theme

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeCoverBinding
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.OfferWithState
import com.brarivia.brarivia.ui.search.SearchDependencies
import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata

/**
 * Binds the body component of the theme cover fragment.
 */
class ThemeCoverFragmentBodyComponent(
    private val binding: ThemeCoverBinding,
    private val fragment: Fragment,
    private val showMoreOffers: (SearchQuery) -> Unit,
    private val showOfferDetails:
        (SearchQuery, SearchResultMetadata?, OfferWithState, Int) -> Unit,
    private val searchDependencyContainer: SearchDependencies) {

    fun bind(theme: Theme) {
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)

        binding.themeCoverRecyclerView.layoutManager = layoutManager
        // Holds back the fragment's enter transition. bind never starts it again, so it stays held
        // until startPostponedEnterTransition is called on that fragment.
        fragment.postponeEnterTransition()
        binding.themeCoverRecyclerView.setHasFixedSize(true)
        binding.themeCoverRecyclerView.adapter = RegionsAdapter(
            theme,
            fragment,
            showMoreOffers,
            showOfferDetails,
            searchDependencyContainer
        )
    }
}
