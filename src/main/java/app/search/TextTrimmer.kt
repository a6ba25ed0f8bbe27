/*
 * Turns text into a String without leading or trailing characters at or below space.
 */
package app.search

object TextTrimmer : io.reactivex.functions.Function<CharSequence, String> {
    override fun apply(text: CharSequence) = text.toString().trim { it <= ' ' }
}
