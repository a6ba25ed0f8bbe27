package ui.filter.composable

import com.brarivia.brarivia.data.domain.filter.PossibleActiveFilter

// Gives every filter item no content type.
object NullFilterLambda: (PossibleActiveFilter) -> Nothing? {
    /**
     * Returning null makes every filter item share one untyped content slot.
     */
    override fun invoke(filter: PossibleActiveFilter): Nothing? {
        return null
    }
}
