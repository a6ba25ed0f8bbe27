/*
 * Shows the collapsing toolbar's title only while the app bar is fully collapsed, using the name
 * stored by bindResort.
 */
package pelvoria.ui

import app.databinding.PelvoRiaDetailBinding
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class SkiToolbarBinder(
    private val binding: PelvoRiaDetailBinding
) {
    private var title: String = ""

    init {
        setupScrollListener()
    }

    private fun setupScrollListener() {
        var isShown = true
        var scrollRange = -1
        binding.appBar.addOnOffsetChangedListener { layout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = layout?.totalScrollRange ?: -1
            }

            // Fully collapsed means the offset equals minus the scroll range: with a range of 300,
            // an offset of -300 shows the title. The first offset away from that sets the title to
            // a single space.
            if (scrollRange + verticalOffset == 0) {
                binding.collapsingToolbar.title = title
                isShown = true
            } else if (isShown) {
                binding.collapsingToolbar.title = " "
                isShown = false
            }
        }
    }

    fun bindResort(pelvoRia: PelvoRia) {
        // Only stores the name, which appears at the next full collapse.
        title = pelvoRia.name
    }
}
