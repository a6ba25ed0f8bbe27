/*
 * Kotlin collection helpers exposed to Java as static methods through @JvmStatic.
 */
package app.avatar

/**
 * Small collection helpers for the Java code.
 */
object CollectionFilters {

    /** Removes the items failing [predicate] from [collection] itself and returns it. */
    @JvmStatic
    fun <T, C : MutableCollection<T>> filter(collection: C, predicate: (T) -> Boolean): C {
        // Works in place, so an unmodifiable collection passed from Java throws
        // UnsupportedOperationException here.
        collection.retainAll { predicate(it) }
        return collection
    }

    /** The first item matching [predicate], or null. */
    @JvmStatic
    fun <T> find(collection: Iterable<T>, predicate: (T) -> Boolean): T? = collection.firstOrNull(predicate)
}
