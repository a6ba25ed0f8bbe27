/*
 * Shows popular destinations from the view model in a LocationCarousel and reports choices
 * outward. onCreateView inflates the view and builds the carousel before onActivityCreated starts
 * observing, so the observer can rely on locationsComponent being set. Each emitted list is shown,
 * and its first entry is pushed to locationListener. A tap goes through selectLocation, which logs
 * two analytics events and then hands the title and region id to locationSelectedListener.
 */
package app.home.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import app.databinding.PopularDestinationsBinding
import app.location.ui.LocationCarousel
import analytics3.Analytics
import app.util.PairConsumer
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.ui.home.locations.popular.PopularDestinationsViewModel
import showmore.RegionCallback

class PopularDestinationsFragment : LocationsBaseFragment() {
    /**
     * The cast fails with ClassCastException if the given component is not a
     * PopularDestinationsInjector.
     */
    override fun inject(component: Any) = (component as PopularDestinationsInjector).inject(this)


    companion object

    private lateinit var locationsComponent: LocationCarousel

    private var locationSelectedListener: PairConsumer<String, Int>? = null
    var locationListener: RegionCallback? = null

    private lateinit var binding: PopularDestinationsBinding

    private val viewModel: PopularDestinationsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopularDestinationsBinding.inflate(inflater, container, false)

        // Carousel clicks carry the tapped Location and its position, and both are forwarded to
        // selectLocation.
        locationsComponent =
            LocationCarousel(binding.root) { location, position ->
                selectLocation(location, position)
            }

        return binding.root
    }

    /**
     * This screen has no title and a hidden toolbar.
     */
    override val toolbarTitle: String?
        get() = null

    override val isToolbarVisible: Boolean
        get() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. An empty list
        // still goes to the carousel, but nothing is reported to locationListener.
        viewModel.getPopularDestinations().observe(viewLifecycleOwner, { locations ->
            locationsComponent.showLocations(locations)
            locations.firstOrNull()?.let { location -> locationListener?.onRegionSelected(location.title, location.regionId) }
        })
    }

    fun setOnLocationSelectedListener(listener: PairConsumer<String, Int>?) {
        locationSelectedListener = listener
    }

    private fun selectLocation(location: Location, position: Int) {
        // The same position goes to both trackers, and the listener is called only after both
        // events are sent.
        AnalyticsTracker.trackPopularDestinationClick(position)
        Analytics.generic(
            eventData = SelectionPayload(
                type = ScreenSource.Home,
                action = ActionType.Click,
            ),
            selectionEvent = SelectionEvent(
                markerType = MarkerType.FeaturedDestinations,
                index = position,
            ),
        )
        locationSelectedListener?.accept(location.title, location.regionId)
    }
}
