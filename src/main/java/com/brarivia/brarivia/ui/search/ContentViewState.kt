package com.brarivia.brarivia.ui.search

import com.brarivia.brarivia.data.domain.theme.Theme

/**
 * Theme loading state: Loading and Hidden carry no data, while Loaded carries the themes to show.
 */
sealed class ContentViewState {
    object Loading : ContentViewState()
    object Hidden : ContentViewState()
    data class Loaded(val themes: List<Theme>) : ContentViewState()
}
