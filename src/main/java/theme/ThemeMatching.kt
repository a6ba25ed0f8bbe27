/*
 * Matches a free-text query against a theme's names and keywords.
 */
package theme

import com.brarivia.brarivia.data.domain.theme.Theme

/**
 * True when [query] occurs, ignoring case, in the theme's name, short name or one of its keywords;
 * a blank query matches no theme.
 */
fun Theme.matches(query: String): Boolean {
    // Trimmed, so " ski " is matched as ski. Null names and a null keyword list are skipped.
    val value = query.trim()
    if (value.isEmpty()) return false
    return listOfNotNull(name, shortName).plus(keywords.orEmpty())
        .any { it.contains(value, ignoreCase = true) }
}
