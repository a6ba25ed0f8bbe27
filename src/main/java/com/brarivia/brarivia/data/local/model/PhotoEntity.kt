/*
 * Pairs an optional photo URL with an optional overlay flag; both may be null.
 */
package com.brarivia.brarivia.data.local.model

data class PhotoEntity(
    var overlay: Boolean?,
    var url: String?
)
