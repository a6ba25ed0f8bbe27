/*
 * Each state is a subtype. Because Loading and Error use Nothing and the parameters are out, they
 * fit any Lce<T, E>.
 */
package com.brarivia.brarivia.ui.util.data

/**
 * Loading, content or error state of a screen: T is the content, E the error.
 */
sealed class Lce<out T, out E> {

    /** The content when this is [Success], else null. */
    open val data: T? get() = null

    object Loading : Lce<Nothing, Nothing>()

    data class Success<out T>(override val data: T) : Lce<T, Nothing>()

    data class Error<out E>(val error: E) : Lce<Nothing, E>()
}
