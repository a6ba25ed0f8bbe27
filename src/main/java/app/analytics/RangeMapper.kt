/*
 * Scales linearly without clamping, so a value outside the input range lands outside the output
 * range.
 */
package app.analytics

/**
 * Maps a value linearly from one range onto another, e.g. a 0..100 score onto 0..5 stars.
 */
object RangeMapper {

    /** An empty input range (inMin == inMax) gives outMin. */
    @JvmStatic
    fun mapRange(value: Int, inMin: Int, inMax: Int, outMin: Int, outMax: Int): Float {
        if (inMax == inMin) return outMin.toFloat()
        // The product is computed as an Int before the float division: 80 in 0..100 onto 0..5
        // gives 0 + 400 / 100f = 4.0.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin).toFloat()
    }
}
