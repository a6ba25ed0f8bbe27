/*
 * Fetches a domain suggestion and turns it into a SuggestedDomainState. The API result goes
 * through toSuggestion. Errors go through mapError, where a 204 becomes NoSuggestions and any
 * other error reaches the subscriber unchanged.
 */
package com.brarivia.brarivia.ui.home.melvira

import api.DomainSuggestApi
import com.brarivia.brarivia.data.exception.Http204NoContentException
import com.brarivia.brarivia.data.model.SuggestedDomainDto
import config.DomainManager
import io.reactivex.Single

class SuggestedDomainRepository(
    private val domainManager: DomainManager,
    private val domainApi: DomainSuggestApi
) {

    fun fetchSuggestion(): Single<SuggestedDomainState> {
        return domainApi.suggestDomain(true).map { it.toSuggestion() }
            .onErrorResumeNext { it.mapError() }
    }

    // A 204 response means there is no suggestion, which is not an error
    private fun Throwable.mapError(): Single<SuggestedDomainState> {
        return when (this) {
            is Http204NoContentException -> Single.just(SuggestedDomainState.NoSuggestions)
            else -> Single.error(this)
        }
    }

    private fun SuggestedDomainDto.toSuggestion(): SuggestedDomainState {
        // An id the DomainManager cannot resolve yields NoSuggestions.
        val suggestedDomain = domainManager.getDomainById(domainId)
        val currentDomain = domainManager.getCurrentDomain()
        return when {
            suggestedDomain == null -> SuggestedDomainState.NoSuggestions
            // A suggestion whose id equals the current domain's id is not offered.
            suggestedDomain.id == domainManager.getCurrentDomain().id -> SuggestedDomainState.NoSuggestions
            else -> SuggestedDomainState.Suggestion(currentDomain, suggestedDomain)
        }
    }
}
