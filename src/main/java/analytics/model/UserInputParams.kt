package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stay the user asked for, sent with search, detail and transition events: check-in and
 * check-out as API dates (yyyy-MM-dd, null when not chosen) and the guest counts.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.model.UserInputParams")
data class UserInputParams(
    val inDate: String?,
    val outDate: String?,
    val adults: Int,
    val children: Int,
)
