/*
 * Traces "saint~tropez--france" as follows: "--" becomes ", ", "~" becomes "-", then each
 * space-separated word and each hyphen part is capitalized.
 */
package app.analytics

/**
 * Turns a search path segment back into a region name, e.g. "saint~tropez--france" into
 * "Saint-Tropez, France" (the reverse of SearchUriBuilder's path form).
 */
object SearchRegionFormatter {

    @JvmStatic
    fun toUpperCamel(segment: String): String =
        segment.replace(Regex("---?"), ", ").replace("-", " ").replace("~", "-")
            .split(" ").joinToString(" ") { word ->
                word.split("-").joinToString("-") { it.replaceFirstChar(Char::titlecaseChar) }
            }
}
