/*
 * An identity function: the value comes back unchanged and nothing is checked at run time.
 */
package app.extensions

/**
 * Marks the branches of a `when` that are there only to cover the remaining cases; returns the
 * given value.
 */
object ExhaustiveMatchHelper {
    fun <T> exhaustive(value: T): T = value
}
