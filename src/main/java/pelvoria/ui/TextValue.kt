/*
 * Pairs a display text with a float value.
 */
package pelvoria.ui

data class TextValue(val text: String, val value: Float)
