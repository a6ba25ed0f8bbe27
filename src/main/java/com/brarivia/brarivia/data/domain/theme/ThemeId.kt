/*
 * Enum constants, each carrying a fixed string id for a theme.
 */
package com.brarivia.brarivia.data.domain.theme

enum class ThemeId(val id: String) {
    Ski("ski_trip"),
    Surf("surf"),
    Beach("beach"),
    Idyllic("agri"),
    Family("family")
}
