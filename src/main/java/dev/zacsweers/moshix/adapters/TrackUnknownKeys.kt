/*
 * Declares a Moshi JSON qualifier annotation for classes and functions.
 */
package dev.zacsweers.moshix.adapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FUNCTION

@Target(CLASS, FUNCTION)
@JsonQualifier
public annotation class TrackUnknownKeys
