/*
 * Builds ThemeRegionViewModel instances with the region details use case when ViewModelProvider
 * asks for them. Requesting a class that is neither ThemeRegionViewModel nor one of its supertypes
 * throws IllegalArgumentException.
 */
package app.search.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarivia.brarivia.ui.search.themes.ThemeRegionViewModel

/**
 * Factory for creating ThemeRegionViewModel instances.
 */
internal class ThemeRegionViewModelFactory(
    private val getRegionDetailsUseCase: GetRegionUseCase,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts supertypes too, so asking for ViewModel itself still returns a
        // ThemeRegionViewModel.
        if (modelClass.isAssignableFrom(ThemeRegionViewModel::class.java)) {
            return ThemeRegionViewModel(getRegionDetailsUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        /**
         * Creates a factory instance with default configuration.
         */
        fun create(
            getRegionDetailsUseCase: GetRegionUseCase,
        ): ThemeRegionViewModelFactory =
            ThemeRegionViewModelFactory(
                getRegionDetailsUseCase = getRegionDetailsUseCase,
            )
    }

}
