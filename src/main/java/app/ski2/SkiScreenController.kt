/*
 * Switches the Ski page between its content layout, a progress bar and an error view, driven by an
 * Lce state. For any state other than Loading or Error, it passes the regions, top resorts and
 * themes to the three child components. The retry button listener is set once, at construction.
 */
package app.ski2

import app.databinding.ThemeSkiBinding
import app.errors.ErrorSource
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import com.brarivia.brarivia.ui.util.data.Lce as Resource

/**
 * Handles the update on the Ski page
 */
class SkiScreenController(
    private val binding: ThemeSkiBinding,
    private val skiCountriesComponent: SkiCountriesComponent,
    private val skiThemesComponent: SkiThemesComponent,
    private val skiResortsComponent: SkiResortsComponent,
    private val retryClicked: () -> Unit
) {
    init {
        binding.skiThemeErrorView.retryButton.setOnClickListener { retryClicked() }
    }

    /**
     * Each branch sets all three views, so exactly one is visible whatever the previous state was.
     */
    fun showState(data: Resource<SkiThemeContent, ErrorSource>) {
        when (data) {
            is Resource.Loading -> {
                binding.skiThemeLinearLayout.setGone()
                binding.skiThemeProgressBar.animateShow()
                binding.skiThemeErrorView.root.setGone()
            }
            is Resource.Error -> {
                binding.skiThemeLinearLayout.setGone()
                binding.skiThemeProgressBar.setGone()
                binding.skiThemeErrorView.root.animateShow()
            }
            else -> {
                binding.skiThemeLinearLayout.animateShow(true)
                binding.skiThemeProgressBar.setGone()
                binding.skiThemeErrorView.root.setGone()

                // A null data object or a null list leaves that component showing what it had
                // before, because each setter is called only for a non-null list.
                data.data?.regions?.let { skiCountriesComponent.setRegions(it) }
                data.data?.topResorts?.let { skiResortsComponent.setResorts(it) }
                data.data?.themes?.let { skiThemesComponent.setThemes(it) }
            }
        }
    }
}
