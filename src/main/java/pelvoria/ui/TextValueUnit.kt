/*
 * Pairs a display text with a float value and a unit string.
 */
package pelvoria.ui

data class TextValueUnit(val text: String, val value: Float, val unit: String)
