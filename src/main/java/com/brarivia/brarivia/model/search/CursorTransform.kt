/*
 * Reads paging values out of the cursor's next page link by resolving it against the backend base
 * URL and parsing its query string.
 */
package com.brarivia.brarivia.model.search

import android.net.Uri
import config.BackendEnvironment

class CursorTransform(
    private val backendConfig: BackendEnvironment,
    private val cursor: SearchResult.Cursor?
) {
  private fun queryParam(key: String): String? =
        cursor?.let { Uri.parse(backendConfig.baseUrl + it.nextPage) }?.getQueryParameter(key)

    val nextPageIndex: Int?
        get() = queryParam("pageIndex")?.toInt()

    val nextPageSize: Int?
        get() = queryParam("pageSize")?.toInt()
}
