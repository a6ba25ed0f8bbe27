/*
 * Pairs a ski filter type with its checked state, unchecked by default.
 */
package app.ski

data class SkiFilter(val type: SkiFilterType, val isChecked: Boolean = false)
