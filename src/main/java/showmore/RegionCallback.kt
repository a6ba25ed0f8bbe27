/*
 * Declares a listener told a chosen region's name and its offer count.
 */
package showmore

interface RegionCallback {
    fun onRegionSelected(regionName: String, offerCount: Int)
}
