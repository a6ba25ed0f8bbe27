/*
 * Flexibility options, each carrying a day count, with EXACT_DATES at zero.
 */
package com.brarivia.brarivia.data.domain.search

@Suppress("MagicNumber")
enum class Flexibility(val days: Int) {
    EXACT_DATES(days = 0),
    ONE_DAY(days = 1),
    TWO_DAYS(days = 2),
    THREE_DAYS(days = 3);

    /**
     * TWO_DAYS yields "2,2".
     */
    fun trackingValue() = "$days,$days"
}
