package com.brarivia.brarivia.ui.search

import com.brarivia.brarivia.data.domain.theme.Theme

/**
 * Theme loading state: Loading and Error carry no data, while Success carries the themes to show.
 */
sealed class ContentViewState {
    object Loading : ContentViewState()
    object Error : ContentViewState()
    data class Success(val themes: List<Theme>) : ContentViewState()
}
