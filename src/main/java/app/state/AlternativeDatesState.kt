/*
 * Sealed result type. Failure carries no value and, being a plain class, compares by identity.
 */
package app.state

/**
 * Outcome of a mapping step: Success holds the mapped value, Failure means it could not be mapped.
 */
sealed class AlternativeDatesState<out T> {

    data class Success<out T>(val value: T) : AlternativeDatesState<T>()

    class Failure<out T> : AlternativeDatesState<T>()
}
