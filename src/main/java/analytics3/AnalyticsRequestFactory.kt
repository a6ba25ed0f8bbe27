/*
 * Builds analytics inputs from app and search data: a user-agent string from AppInfo, and a search
 * request from a SearchQuery.
 */
package analytics3

import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.SearchQuery
import analytics.model.UserInputParams as SearchRequest
import app.extensions.DateHelper

object AnalyticsRequestFactory {
    /**
     * With versionName 1.2, deviceName Pixel, SDK 33 and a tablet, the result ends in "/1.2
     * (Linux; Android 33; Tablet; Pixel)", and without the tablet flag it ends in "(Linux; Android
     * 33; Pixel)".
     */
    fun buildUserAgent(appInfo: AppInfo): String {
        val appVersion = appInfo.versionName
        val deviceModel = appInfo.deviceName
        val deviceIdentity = deviceModel.let {
            if (appInfo.isTablet) "Tablet; $it" else it
        }
        val systemIdentity = "Linux; Android ${appInfo.androidSdkVersion}; $deviceIdentity"

        return "Staywell/$appVersion ($systemIdentity)"
    }

    /**
     * Dates go through DateHelper.formatDate (a missing date stays null), and the adult and child
     * counts are passed through unchanged.
     */
    fun toSearchRequest(searchQuery: SearchQuery): SearchRequest =
        SearchRequest(
            inDate = searchQuery.fromDate?.let(DateHelper::formatDate),
            outDate = searchQuery.toDate?.let(DateHelper::formatDate),
            adults = searchQuery.adults,
            children = searchQuery.children
        )
}
