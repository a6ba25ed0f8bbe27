/*
 * Qualifier marking Date properties handled by GsonCompatDateAdapter.
 */
package com.brarivia.brarivia.data.moshi

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class GsonCompatDate
