/*
 * Collects properties in insertion order on a Builder and freezes them into a copy with build.
 * send only writes the name and properties to the debug log.
 */
package analytics

import android.util.Log

/**
 * A named custom event with string and number properties (e.g. "abandoned_cart" with the offer
 * and stay), built with [newBuilder] and sent with [send]. Like AirshipEvent, whose SDK here has no
 * analytics, sending writes the event to the debug log.
 */
class AnalyticsEvent private constructor(
    val name: String,
    val properties: Map<String, Any>,
) {

    fun send() {
        Log.d(TAG, "$name $properties")
    }

    override fun toString(): String = "AnalyticsEvent(name=$name, properties=$properties)"

    class Builder internal constructor(private val name: String) {
        private val properties = LinkedHashMap<String, Any>()

        /** A null value leaves the property out. */
        fun putString(key: String, value: String?): Builder {
            // A repeated key replaces the earlier value but keeps its first position in the map.
            if (value != null) properties[key] = value
            return this
        }

        fun putInt(key: String, value: Int): Builder {
            properties[key] = value
            return this
        }

        /**
         * toMap copies the map, so later puts on the same builder do not change an event already
         * built.
         */
        fun build(): AnalyticsEvent = AnalyticsEvent(name, properties.toMap())
    }

    companion object {
        private const val TAG = "AnalyticsEvent"

        @JvmStatic
        fun newBuilder(name: String): Builder = Builder(name)
    }
}
