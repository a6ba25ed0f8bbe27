/*
 * Describes an entry by numeric id, region and hostname.
 */
package com.brarivia.brarivia.model

interface Domain {
  val id: Int
  val region: String
  val hostname: String
}
