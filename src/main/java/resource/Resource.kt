/*
 * Loading and Cleared are plain classes without equals, so match states with is rather than ==.
 */
package resource

/**
 * State of a value loaded for a screen: loading, loaded, failed, or cleared (e.g. after logout).
 */
sealed class Resource<out T>

class Loading<out T> : Resource<T>()

data class Success<out T>(val data: T) : Resource<T>()

data class Failure<out T>(val error: Throwable) : Resource<T>()

class Cleared<out T> : Resource<T>()
