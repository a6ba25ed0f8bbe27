package app.avatar

/**
 * Treats the set as the lower bounds of consecutive partitions and returns the bound of the
 * partition [value] falls into: the largest key not above [value], or null when every key is above
 * it.
 */
fun <T : Comparable<T>> Set<T>.nextKeyFor(value: T): T? = filter { it <= value }.maxOrNull()
