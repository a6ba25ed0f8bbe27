/*
 * Holds a serializable record of an optional marker label, four optional strings and two optional
 * integers, each defaulting to null.
 */
package analytics.datasource

import analytics.model.MarkerType as GenericLabel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name sets the encoded type identifier, independent of this Kotlin package.
 */
@Serializable
@SerialName("com.brarivia.shared.analytics.datasource.GenericDataDto")
data class GenericDataDto(
    val f1: GenericLabel? = null,
    val f2: String? = null,
    val f3: String? = null,
    val f4: String? = null,
    val f5: String? = null,
    val n1: Int? = null,
    val n2: Int? = null,
)
