/*
 * Decomposes accented letters and strips their marks, then lowercases in the root locale. Every
 * run of other characters collapses into one hyphen, and hyphens are trimmed at both ends.
 */
package app.analytics

import java.text.Normalizer
import java.util.Locale

/**
 * Turns a region name into the search term sent with analytics: lowercase ASCII words joined by
 * hyphens, e.g. "Lake Garda / Südtirol" gives "lake-garda-sudtirol".
 */
object SearchTermMapper {
    /**
     * A name made only of symbols gives an empty string.
     */
    fun toSlug(name: String): String =
        Normalizer.normalize(name, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .lowercase(Locale.ROOT)
            .replace(Regex("[^a-z0-9]+"), "-")
            .trim('-')
}
