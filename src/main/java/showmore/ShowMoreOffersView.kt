/*
 * Wraps the popular-offers binding. A click on the discover button runs the supplied callback, and
 * setRegionName fills the title from a formatted resource.
 */
package showmore

import app.databinding.PopularOffersBinding
import com.brarivia.brarivia.R

class ShowMoreOffersView(
    private val view: PopularOffersBinding,
    showMoreOffers: () -> Unit
) {
    init {
        view.discoverMoreOffersButton.setOnClickListener { showMoreOffers() }
    }

    fun setRegionName(regionName: String) {
        view.titleTextView.text =
            view.root.context.getString(R.string.homescreen_expand_offers_title, regionName)
    }
}
