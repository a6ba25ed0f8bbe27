package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.JsonQualifier

/**
 * This is the special date format used by the search backend.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SearchBackendDate
