/*
 * Collects trip operations behind one class by forwarding each call to an injected service. It
 * adds behaviour only for trip lists and for clearing local storage. Both list reads pass their
 * result through a sorter that reverses the list and then stably moves default trips ahead of the
 * rest. Clearing calls the trip DAO directly inside a deferred Completable.
 */
package booking2

import app.trip.dao.TripDao
import app.trips4.GetTripService
import app.trips4.TripRepository as GetTripsService
import app.trips4.JoinTripService
import app.trips4.SaveTripService
import app.trips4.SharedTripRepository
import app.trips4.TripCreator
import app.trips4.TripUpdater
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.model.user.User
import config.UserConfig
import java.util.Date
import io.reactivex.Completable

class TripRepository(
        private val getTripsService: GetTripsService,
        private val createTripService: TripCreator,
        private val getSingleTripService: GetTripService,
        private val leaveTripService: SaveTripService,
        private val updateTripService: TripUpdater,
        private val getSharedTripService: SharedTripRepository,
        private val joinTripService: JoinTripService,
        private val tripDao: TripDao) {

    fun createTrip(user: User, tripName: String, fromDate: Date?, toDate: Date?, guests: Int) =
            createTripService.createTrip(user, tripName, fromDate, toDate, guests)

    fun getSharedTrip(shareId: String, domainId: String) = getSharedTripService.getSharedTrip(shareId, domainId)

    fun getTrip(tripId: String, domainId: String, forceOffline: Boolean) = getSingleTripService.getTrip(tripId, domainId, forceOffline)

    /**
     * Example: the service returns [A, B(default), C]. Reversal gives [C, B, A], and the sort then
     * gives [B, C, A]. forceOffline defaults to false here.
     */
    fun getTrips(userConfig: UserConfig, domainId: String, forceOffline: Boolean = false) =
            getTripsService.getTrips(userConfig, domainId, forceOffline)
                    .map(DefaultFirstSorter)

    /**
     * Uses the getTrips overload that also takes groupId. Its sorter orders trips exactly as
     * DefaultFirstSorter does.
     */
    fun getTripsByGroup(userConfig: UserConfig, domainId: String, groupId: String, forceOffline: Boolean) =
            getTripsService.getTrips(userConfig, domainId, groupId, forceOffline)
                    .map(GroupDefaultFirstSorter)

    fun joinTrip(trip: Trip, userId: String, domainId: String) =
            joinTripService.joinTrip(trip, userId, domainId)

    /**
     * Leaving is carried out by the save service's saveTrip with the given trip, user and domain.
     */
    fun leaveTrip(trip: Trip, userId: String, domainId: String, forceOffline: Boolean = false) =
            leaveTripService.saveTrip(trip, userId, domainId, forceOffline)

    fun refreshTrip(tripId: String, domainId: String) = getSingleTripService.refreshTrip(tripId, domainId)

    fun updateTrip(trip: Trip, domainId: String) =
            updateTripService.updateTrip(trip, domainId)

    /**
     * The DAO call runs only when the Completable is subscribed, on whatever thread subscribes. An
     * exception thrown by clearTrips is delivered as onError.
     */
    fun clearTrips() = Completable.fromCallable { tripDao.clearTrips() }

    // Reverses the list, then moves the default trip to the front
    private object DefaultFirstSorter : (List<Trip>) -> List<Trip> {
        /**
         * sortedWith is stable, so trips that compare equal keep their reversed order. An empty
         * list stays empty, and several defaults stay in reversed order among themselves.
         */
        override fun invoke(trips: List<Trip>) =
                trips.reversed().sortedWith(DefaultFirstComparator())

        private class DefaultFirstComparator : Comparator<Trip> {
            // Negating isDefault maps a default trip to false, and false sorts before true, so
            // defaults come first. Two trips with equal flags compare as 0.
            override fun compare(first: Trip, second: Trip) =
                    compareValues(!first.isDefault, !second.isDefault)
        }
    }

    private object GroupDefaultFirstSorter : (List<Trip>) -> List<Trip> {
        override fun invoke(trips: List<Trip>) =
                trips.reversed().sortedWith(GroupDefaultFirstComparator())

        private class GroupDefaultFirstComparator : Comparator<Trip> {
            override fun compare(first: Trip, second: Trip) =
                    compareValues(!first.isDefault, !second.isDefault)
        }
    }
}
