/*
 * Drives a horizontal carousel section that starts hidden. Each non-empty list replaces the
 * adapter and layout manager, attaches a start-aligned snap helper on first use, and animates the
 * section into view. An empty list leaves everything as it was.
 */
package app.location.ui

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.Location
import app.extensions.animateShow
import app.extensions.setGone

class LocationCarousel(
    private val rootView: View,
    private val locationSelected: (location: Location, position: Int) -> Unit
) {
    /**
     * The !! throws at construction if rootView has no RecyclerView with this id.
     */
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!

    init {
        rootView.setGone()
    }

    fun showLocations(locations: List<Location>) {
        // Returning early keeps a never-shown carousel hidden and a shown one unchanged.
        if (locations.isEmpty()) return

        recyclerView.adapter = LocationAdapter(locations, locationSelected)
        recyclerView.layoutManager = LinearLayoutManager(
            rootView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Attach a snap helper only once, the RecyclerView keeps it as its fling listener
        if (recyclerView.onFlingListener == null) {
            val snapHelper = GravitySnapHelper(Gravity.START).apply {
                // Limits how far a single fling can travel to 0.4 of the list's size before
                // snapping.
                setMaxFlingSizeFraction(0.4f)
            }
            snapHelper.attachToRecyclerView(recyclerView)
        }

        rootView.animateShow()
    }
}
