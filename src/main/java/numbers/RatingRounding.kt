package numbers

import kotlin.math.roundToInt

/** Rounds a rating to the nearest half star, e.g. 4.3 -> 4.5, 4.2 -> 4.0. */
fun roundRating(rating: Float): Float = (rating * 2).roundToInt() / 2f
