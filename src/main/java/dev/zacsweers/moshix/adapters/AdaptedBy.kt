package dev.zacsweers.moshix.adapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.reflect.KClass

/** Register a specific [adapter] to handle the annotated value. */
@Target(CLASS, FIELD)
@JsonQualifier
public annotation class AdaptedBy(val adapter: KClass<*>, val nullSafe: Boolean = true)
