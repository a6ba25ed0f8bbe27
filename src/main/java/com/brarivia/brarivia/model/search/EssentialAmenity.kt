/*
 * Parcelable amenity record with optional id, format, typed value and group.
 */
package com.brarivia.brarivia.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EssentialAmenity(
	val id: String?,
  val format: String?,
  val value: ValueType?,
  val group: String?
) : Parcelable {
	/**
	 * Same fields with value left as an untyped Any, not parcelable; no conversion to the outer
	 * class appears here.
	 */
	data class Json(
		val id: String?,
		val format: String?,
		val value: Any?,
		val group: String?
	)
}
