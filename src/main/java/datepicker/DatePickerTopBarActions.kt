/*
 * Bundles callbacks that clear the checkout or check-in date separately.
 */
package datepicker

data class DatePickerTopBarActions(
    val onCheckoutReset: () -> Unit,
    val onCheckinReset: () -> Unit
)
