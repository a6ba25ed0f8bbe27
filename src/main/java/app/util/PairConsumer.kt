/*
 * Being a fun interface, a two-parameter lambda can implement it.
 */
package app.util

/**
 * Receives two values at once, e.g. a region's name and its id.
 */
fun interface PairConsumer<A, B> {
    fun accept(first: A, second: B)
}
