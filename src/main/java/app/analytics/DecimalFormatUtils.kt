/*
 * Builds a fresh DecimalFormat on each call in the default locale, so the decimal separator
 * follows the device.
 */
package app.analytics

import java.text.DecimalFormat

/**
 * Numbers for display with at most one decimal digit and no trailing zero: 85.0 gives "85", 12.25
 * gives "12.2" (half-even rounding).
 */
object DecimalFormatUtils {
    fun format(number: Float): String = DecimalFormat("0.#").format(number)
}
