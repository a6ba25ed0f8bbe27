package analytics.datasource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user context sent with every event; searchId is replaced per event where a search applies.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.UserData")
data class UserData(
    val uuid: String,
    val userId: String,
    val isUserSignedIn: Boolean,
    val searchId: String?,
    val accountId: String?,
)
