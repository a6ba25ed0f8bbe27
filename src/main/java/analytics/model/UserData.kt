/*
 * Serializable user identity snapshot; searchId and accountId may be null.
 */
package analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val uuid: String,
    val userId: String,
    val isUserSignedIn: Boolean,
    val searchId: String?,
    val accountId: String?
)
