/*
 * Marks which special search section a HeaderItem introduces.
 */
package app.search.model

enum class SpecialSearchKind {
    NEARBY_SEARCH,
    FLEXIBLE_DATE_SEARCH,
}
