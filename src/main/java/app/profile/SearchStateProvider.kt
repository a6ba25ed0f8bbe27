/*
 * Declares two queries: an on/off flag and an integer count.
 */
package app.profile

interface SearchStateProvider {
    fun isEnabled(): Boolean
    fun count(): Int
}
