/*
 * Two small MutableSet helpers used for filter-style selection.
 */
package util

/**
 * Removes [element] when the set holds it, adds it otherwise.
 */
fun <T> MutableSet<T>.toggle(element: T) {
    // remove returns false when the element is absent, so one lookup decides both branches.
    if (!remove(element)) {
        add(element)
    }
}

/**
 * Adds [element], replacing an equal entry that is already in the set.
 */
fun <T> MutableSet<T>.addOrReplace(element: T) {
    // Removing first makes the set keep the new instance, because add would leave an equal element
    // in place.
    remove(element)
    add(element)
}
