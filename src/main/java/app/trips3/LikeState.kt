/*
 * Lets callers ask whether a group is liked and register a callback for changes.
 */
package app.trips3

interface LikeState {
	fun isLiked(groupId: String): Boolean

	fun addListener(listener: LikeChangeListener)

	fun interface LikeChangeListener {
		fun onLikeChanged()
	}
}
