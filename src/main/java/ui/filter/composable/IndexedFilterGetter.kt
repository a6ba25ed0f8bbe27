/*
 * Maps a list position to a transformed filter value, such as a per-item content type. An
 * out-of-range index throws.
 */
package ui.filter.composable

import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter

class IndexedFilterGetter(
    private val transformations: (PossibleActiveFilter) -> Any?,
    private val filters: List<PossibleActiveFilter>
): (Int) -> Any? {
    fun getItem(index: Int) = transformations(filters.get(index))
    override fun invoke(index: Int) = getItem(index)
}
