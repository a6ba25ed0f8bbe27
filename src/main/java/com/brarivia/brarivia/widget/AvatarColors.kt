/*
 * Maps an id to one of six fixed colours through its hash code.
 */
package com.brarivia.brarivia.widget

/**
 * Background colours for initials avatars. The colour follows from the id, so the same reviewer
 * always gets the same one.
 */
object AvatarColors {
    private val colors = intArrayOf(
        0xFF00677F.toInt(),
        0xFF038600.toInt(),
        0xFFFF6064.toInt(),
        0xFFFF9A1F.toInt(),
        0xFF5B5FC7.toInt(),
        0xFF8E4585.toInt(),
    )

    /**
     * floorMod keeps the index in 0..5 even for a negative hash; for example, -7 gives 5.
     */
    fun forId(id: String): Int = colors[Math.floorMod(id.hashCode(), colors.size)]
}
