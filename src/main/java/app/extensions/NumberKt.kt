/*
 * Rounds milliseconds up to whole seconds (1001 gives 2) and takes a floor modulo, e.g. -7
 * floorMod 3 = 2; a divisor of 0 returns the input unchanged.
 */
package app.extensions

fun Long.millisToSeconds(): Int = Math.ceil(toDouble() / 1000).toInt()

infix fun Int.floorMod(other: Int) = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}
