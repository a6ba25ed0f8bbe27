/*
 * Key function that ignores its argument and always returns null.
 */
package app.booking.cancellation

object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? = null
}
