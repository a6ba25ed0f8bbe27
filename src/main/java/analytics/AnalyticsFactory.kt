/*
 * Builds the Analytics instance, handing DefaultAnalytics the environment, the user profile and
 * the callback that supplies the current A/B test list.
 */
package analytics

import analytics.model.AnalyticsEnvironment
import analytics.model.UserData as UserProfile

internal class AnalyticsFactory(
    private val analyticsEnvironment: AnalyticsEnvironment,
    private val userData: UserProfile,
    private val getAbTests: () -> List<String>,
) {
    fun create(): Analytics {
        return DefaultAnalytics(analyticsEnvironment, userData, getAbTests)
    }
}
