package ski.search

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

/**
 * Bundles everything the UI needs from one search: the pages, their load state, and the retry and
 * clear actions.
 */
data class Listing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,

    // represents the network request status to show to the user
    val networkState: LiveData<NetworkState>,

    // retries any failed requests.
    val retry: () -> Unit,

    val clear: () -> Unit
)
