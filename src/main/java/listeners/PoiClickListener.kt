/*
 * Because this is a fun interface, a Kotlin lambda can be passed wherever this listener is
 * expected.
 */
package listeners

/**
 * Receives one value, e.g. the clicked item.
 */
fun interface PoiClickListener<T> {
    fun accept(value: T)
}
