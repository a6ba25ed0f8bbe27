/*
 * Splits comma-separated regionIds into trimmed entries, e.g. "a, b" gives [a, b]; null regionIds
 * give an empty list.
 */
package app.extensions

import com.brarivia.brarivia.model.SearchQuery

fun SearchQuery.getRegionIdList(): List<String> {
    val regionIdsString = regionIds
    val regionIdList = mutableListOf<String>()
    regionIdsString?.split(",")?.forEach {
        regionIdList.add(it.trim())
    }
    return regionIdList
}
