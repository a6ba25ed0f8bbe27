package com.brarivia.brarivia.ui.calendar

/**
 * Visual state of one calendar day relative to the current check-in/check-out selection, one
 * constant per rendering case.
 */
internal enum class DaySelectionState {

    /**
     * Any day that is not selected.
     */
    NOT_SELECTED,

    /**
     * Ensures the input date is displayed even if not part of the range.
     */
    ONLY_SELECTED_DATE,

    /**
     * Any day that is directly selected is part of the range
     */
    SELECTED,

    /**
     * This state is set for the first day that is selected and part of the day range.
     */
    SELECTION_START,

    /**
     * This state is set for the last day that is selected and part of the day range.
     */
    SELECTION_END,
}
