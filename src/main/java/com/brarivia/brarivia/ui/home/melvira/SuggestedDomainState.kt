/*
 * The two outcomes of a check: no suggestion, or the current and suggested domains.
 */
package com.brarivia.brarivia.ui.home.melvira

import config.CalendarSelection

sealed class SuggestedDomainState {
    object NoSuggestions : SuggestedDomainState()
    data class Suggestion(
        val currentDomain: CalendarSelection,
        val suggestedDomain: CalendarSelection
    ) : SuggestedDomainState()
}
