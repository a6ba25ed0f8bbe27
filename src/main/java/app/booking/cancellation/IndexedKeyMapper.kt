/*
 * Maps a list index to that item's key using the given key function.
 */
package app.booking.cancellation

class IndexedKeyMapper(
    private val keyOf: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun keyAt(index: Int): Any? = keyOf(items[index])
    override fun invoke(index: Int): Any? = keyAt(index)
}
