/*
 * Waits one second, loads the booking, then loads its review details, and publishes the outcome as
 * a ReviewResultViewState through a StateFlow. fetchReview runs the whole chain in viewModelScope.
 * It either fills in the image URL and average rating, or falls back to showEntityError with the
 * INTERNAL error code. An error result from the review fetch is also sent to Monitoring. Each call
 * launches its own coroutine, so repeated calls run side by side and the later state update
 * overwrites the earlier one.
 */
package com.brarivia.brarivia.ui.booking.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking2.BookingsUseCase
import com.brarivia.brarivia.data.local.model.BookingEntity
import app.review.ReviewErrorSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent
import app.monitoring3.Monitoring
import com.brarivia.brarivia.ui.util.data.Lce as Resource

class BookingReviewResultViewModel(
    private val getBookingsUseCase: BookingsUseCase,
) : ViewModel() {

    /**
     * Starts with loading set, so the screen shows progress before fetchReview has produced
     * anything.
     */
    private val mutableState = MutableStateFlow(ReviewResultViewState(loading = true))
    val state = mutableState.asStateFlow()

    fun fetchReview(bookingId: Int) {
        viewModelScope.launch {
            delay(1000L)

            // If the booking is not found (the repository throws NoSuchElementException) the
            // coroutine ends here with loading cleared and the error set.
            val booking = try {
                getBookingsUseCase.fetchBooking(bookingId)
            } catch (e: NoSuchElementException) {
                null
            } ?: run {
                mutableState.update {
                    it.copy(
                        loading = false,
                        fetchError = Resource.Error(ReviewErrorSource.INTERNAL.ordinal),
                    )
                }
                return@launch
            }

            // Review details are looked up by the booking's uuid, not by the int id used to find
            // the booking.
            val result = getBookingsUseCase.getBookingReviewDetails(booking.uuid)
            if (result is Resource.Success) {
                // Only a submitted review counts as success; null metaData or a null isSubmitted
                // goes to the error path. A null rating still shows 0f.
                if (result.data.metaData?.isSubmitted == true) {
                    mutableState.update {
                        it.copy(
                            loading = false,
                            fetchError = null,
                            imgUrl = booking.offer?.photoUrl ?: "",
                            reviewValue = result.data.rating?.average ?: 0f,
                        )
                    }
                } else {
                    showEntityError(booking)
                }
            } else if (result is Resource.Error) {
                showEntityError(booking)
                Monitoring.onMonitoring(
                    MonitoringEvent(
                        "Failed to fetch reviews",
                        EventLevel.Other,
                        listOf("error"),
                        customData = mapOf("booking" to booking.uuid),
                    ),
                )
            }
        }
    }

    /**
     * Clears loading, sets the INTERNAL error ordinal and resets the rating to 0, but keeps the
     * booking's photo URL so the screen can still show an image.
     */
    private fun showEntityError(booking: BookingEntity) {
        mutableState.update {
            it.copy(
                loading = false,
                fetchError = Resource.Error(ReviewErrorSource.INTERNAL.ordinal),
                imgUrl = booking.offer?.photoUrl ?: "",
                reviewValue = 0F,
            )
        }
    }
}
