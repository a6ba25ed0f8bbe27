/*
 * Orders rank-and-text pairs by ascending rank only, so pairs with equal ranks compare as equal.
 */
package app.details

class SpecSortComparator : Comparator<Pair<Int, String>> {
    private val comparator = compareBy<Pair<Int, String>> { it.first }
    override fun compare(o1: Pair<Int, String>, o2: Pair<Int, String>): Int {
        return comparator.compare(o1, o2)
    }
}
