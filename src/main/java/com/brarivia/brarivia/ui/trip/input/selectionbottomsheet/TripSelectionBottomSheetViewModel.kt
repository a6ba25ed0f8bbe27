/*
 * Holds the trip list for a selection bottom sheet along with the user's pending select and
 * deselect toggles. loadTrips fetches trips for a group, marks each one from the pending toggles,
 * and posts the list with the current trip moved to the front. selectTrip, deselectTrip and
 * selectCurrentTrip change the two pending lists and selectedTrip. The comparator and hasChanges
 * read this shared state when they run.
 */
package com.brarivia.brarivia.ui.trip.input.selectionbottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.monitoring3.OpsMessageHandler
import usecase.GetTripsUseCase

class TripSelectionBottomSheetViewModel(private val getTripsUseCase: GetTripsUseCase) :
    ViewModel() {

    /**
     * Holds the loadTrips subscriptions; onCleared disposes them, so a pending result never posts
     * after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()
    private val mutableTrips = MutableLiveData<List<Trip>>()
    val trips: LiveData<List<Trip>>
        get() = mutableTrips
    /**
     * Read by SelectedFirstComparator when the list is sorted, so setting it affects only the next
     * loadTrips result.
     */
    private var selectedTrip: Trip? = null

    /**
     * Trips toggled on or off since the last clearSelections. Membership checks here use equals,
     * while loadTrips matches by id.
     */
    private val addedTrips = ArrayList<Trip>()
    private val removedTrips = ArrayList<Trip>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun clearSelections() {
        addedTrips.clear()
        removedTrips.clear()
    }

    /**
     * Added trips come first, then removed ones; each entry keeps the selected flag it had when it
     * was toggled.
     */
    fun getCombinedTrips(): List<Trip> = addedTrips + removedTrips

    fun loadTrips(groupId: String) {
        // There is no scheduler here, so onSuccess may run on any thread; postValue delivers the
        // list to observers on the main thread.
        getTripsUseCase.execute(groupId)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder().exception(Exception(it))
                            .level(RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build()
                    )
                },
                onSuccess = { baseItems ->
                    mutableTrips.postValue(
                        baseItems.map {
                            // A trip found in addedTrips is checked first and wins over
                            // removedTrips. Trips in neither list keep their selected flag from
                            // the source.
                            if (addedTrips.any { trip -> trip.id == it.id }) {
                                it.copy(selected = true)
                            } else if (removedTrips.any { trip -> trip.id == it.id }) {
                                it.copy(selected = false)
                            } else {
                                it
                            }
                        }.sortedWith(SelectedFirstComparator(model = this))
                    )
                }
            )
            .addTo(disposables)
    }

    // Orders the currently selected trip before all others.
    private class SelectedFirstComparator(private val model: TripSelectionBottomSheetViewModel) :
        Comparator<Trip> {
        /**
         * false sorts before true, so the trip whose id matches selectedTrip comes first.
         * sortedWith is stable, so every other trip keeps its order. When selectedTrip is null, no
         * trip id matches and the order stays as loaded.
         */
        override fun compare(o1: Trip, o2: Trip): Int {
            return compareValues(
                o1.id != model.selectedTrip?.id,
                o2.id != model.selectedTrip?.id
            )
        }
    }

    fun selectTrip(trip: Trip) {
        removedTrips.remove(trip)
        // A trip that is already selected is not recorded, because setting it on again changes
        // nothing.
        if (!(addedTrips.contains(trip) || trip.selected)) {
            addedTrips.add(trip)
        }
    }

    fun deselectTrip(trip: Trip) {
        addedTrips.remove(trip)
        // A trip that is already unselected is not recorded in removedTrips.
        if (!(removedTrips.contains(trip) || !trip.selected)) {
            removedTrips.add(trip)
        }
    }

    fun selectCurrentTrip(trip: Trip) {
        selectedTrip = trip
        selectTrip(trip)
    }

    /**
     * The result is (added + selected in the last posted list − removed) > 0. A missing list
     * counts as 0. For example, 0 added, 2 selected and 2 removed gives 0, so it returns false.
     */
    fun hasChanges(): Boolean {
        return addedTrips.size +
            (trips.value?.count { it.selected } ?: 0) -
            removedTrips.size > 0
    }
}
