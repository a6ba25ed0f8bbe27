/*
 * Search state provider that always reports disabled with a count of zero.
 */
package pelvoria.ui

import app.profile.SearchStateProvider

class NoOpSearchState internal constructor() : SearchStateProvider {
    override fun isEnabled(): Boolean = false
    override fun count(): Int = 0
}
