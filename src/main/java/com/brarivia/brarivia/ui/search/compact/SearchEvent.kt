package com.brarivia.brarivia.ui.search.compact

import com.brarivia.brarivia.data.domain.search.SearchCriteria

/**
 * One-off requests from the compact search form to its activity.
 */
sealed class SearchEvent {
    /** The destination field was tapped: the activity opens the autocomplete. */
    object OpenLocation : SearchEvent()

    /** The search was confirmed with these criteria: the activity returns them to its caller. */
    data class LocationSelected(val criteria: SearchCriteria) : SearchEvent()
}
