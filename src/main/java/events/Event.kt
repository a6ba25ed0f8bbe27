/*
 * The first reader wins through a single flag; because null also means already handled, a null
 * content can't be told apart from a consumed one.
 */
package events

/**
 * Wraps a value that is handed out once; later reads of the same event get null.
 */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? =
        if (handled) {
            null
        } else {
            handled = true
            content
        }
}
