/*
 * Ties each fee color constant to a Long value that AppColors returns.
 */
package booking.presentation

import app.theme.AppColors

enum class CancellationFeeColor(val rgb: Long) {
    GREY(AppColors.grey()),
    RED(AppColors.red()),
    GREEN(AppColors.green()),
    YELLOW(AppColors.yellow()),
    RED_VARIANT(AppColors.redVariant())
}
