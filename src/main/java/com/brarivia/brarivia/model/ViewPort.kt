/*
 * Holds optional southwest and northeast locations plus a region name, id and level, defaulting to
 * null or zero.
 */
package com.brarivia.brarivia.model

data class ViewPort(
  val southwest: MapLocation? = null,
  val northeast: MapLocation? = null,
  val regionName: String? = null,
  val regionId: Int = 0,
  val level: Int = 0
)
