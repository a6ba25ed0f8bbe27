package com.brarivia.brarivia.ui.util.data

/**
 * Loading, content or error state of a screen: T is the content, E the error.
 */
sealed class Lce<out T, out E> {

    object Loading : Lce<Nothing, Nothing>()

    data class Success<out T>(val data: T) : Lce<T, Nothing>()

    data class Error<out E>(val error: E) : Lce<Nothing, E>()
}
