/*
 * Handles a user's like or unlike of an offer by asking the trip API for a LikeResult. Depending
 * on the result, it confirms the trips with a snackbar, opens a trip picker bottom sheet, or
 * creates a new trip and likes the offer into it. Every request runs on the io scheduler and
 * delivers on the main thread. All subscriptions share one CompositeDisposable, so the owner can
 * cancel pending work or dispose the handler. Trips chosen in the picker go through
 * toggleTripLike, and the snackbar's action reopens the picker.
 */
package com.brarivia.brarivia.ui.gallery

import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.NoInternetConnectionException
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.util.PlayReviewProvider

import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload

import analytics3.Analytics

import app.extensions.exhaustive

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import io.reactivex.schedulers.Schedulers

import listeners.PoiClickListener

import app.avatar.askForGooglePlayReview

import app.monitoring3.OpsMessageHandler

import app.analytics.AnalyticsMapper
import app.analytics.TextFormatter

import app.trips3.LikeResult
import app.trips3.TripLikeApi

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

import trip.selection.TripSelectionBottomSheet

/**
 * The adult and child counts are only ever summed into a guest count for new trips and the picker.
 * getRootView may return null, which suppresses the snackbar. internetConnectionError runs only
 * for NoInternetConnectionException.
 */
class LikeOfferHandler(
    private val activity: FragmentActivity,
    private val checkIn: Date? = null,
    private val checkOut: Date? = null,
    private var adultsCount: Int = 0,
    private var childrenCount: Int = 0,
    private val likeListener: PoiClickListener<Boolean>,
    private val getRootView: () -> View?,
    private val internetConnectionError: Runnable,
    private val tripsInteractor: TripLikeApi,
    private val playReviewProvider: PlayReviewProvider? = null,
) {
    companion object {}

    init {
        // Review info is prefetched at construction when a provider is given. With a null provider
        // nothing happens here.
        playReviewProvider?.prefetchReviewInfo()
    }

    /**
     * Shared by likeOffer, createTripAndLike and toggleTripLike, so cancel and dispose stop all
     * three kinds of request at once.
     */
    private val disposables = CompositeDisposable()

    fun likeOffer(
        offer: Offer,
        source: String?,
    ) {
        // getLikeResults takes no argument. The offer and source are only carried through to
        // handleLikeResult for the follow-up action.
        tripsInteractor.getLikeResults()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { likeResult ->
                    handleLikeResult(likeResult, offer, source)
                },
                onError = { error ->
                    Log.e("LikeOfferHandler", "Error liking offer", error)
                    onApiError(error)
                },
            ).addTo(disposables)
    }

    fun dispose() {
        // Once the CompositeDisposable is disposed, anything added to it later is disposed
        // immediately. Later likeOffer calls therefore deliver nothing; use cancel to keep the
        // handler usable.
        disposables.dispose()
    }

    /** Drops the pending requests but stays usable, e.g. while the owner is paused. */
    fun cancel() {
        disposables.clear()
    }

    private fun onApiError(error: Throwable) {
        // The no-internet callback is an extra step. Every error is still printed and reported
        // below.
        if (error is NoInternetConnectionException) {
            notifyNoInternet()
        }
        error.printStackTrace()
        // The cause is wrapped in a new Exception and reported at Error level with the DATA error
        // type.
        OpsMessageHandler.handle(
            OpsMessageBuilder()
                .exception(Exception(error))
                .level(com.brarivia.brarivia.model.RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build(),
        )
    }

    private fun notifyNoInternet() {
        internetConnectionError.run()
    }

    private fun handleLikeResult(
        likeResult: LikeResult,
        offer: Offer,
        source: String?,
    ) {
        // For Unliked, the results hold no Liked entry, so the listener gets false but no snackbar
        // is shown. Idle is only logged. exhaustive makes the compiler require a branch for every
        // LikeResult subtype.
        when (likeResult) {
            is LikeResult.Liked -> showAddedToListFeedback(offer, listOf(likeResult), source, true)

            is LikeResult.Unliked -> showAddedToListFeedback(offer, listOf(likeResult), source, false)

            is LikeResult.Selection -> showTripPicker(offer, source)

            is LikeResult.Empty -> createTripAndLike(offer, source)

            LikeResult.Idle -> Log.e(
                "LikeOfferHandler",
                "Error liking offer ${offer.groupId}:${offer.details?.name}",
            )
        }.exhaustive
    }

    private fun createTripAndLike(
        offer: Offer,
        source: String?,
    ) {
        // The new trip is named from the offer's location name and the check-in date.
        val tripName = TextFormatter.formatCityWithYear(offer.location?.name, checkIn)
        // The trip is created first, then flatMap builds like results for that single trip. A
        // failure in either step reaches the same onError. That handler repeats onApiError's
        // reporting but skips the Log.e call.
        tripsInteractor.createTrip(
            tripName,
            checkIn,
            checkOut,
            adultsCount + childrenCount,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { trip ->
                tripsInteractor.buildLikeResults(listOf(trip), offer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .subscribeBy(
                onSuccess = { likeResults ->
                    showAddedToListFeedback(offer, likeResults, source, true)
                },
                onError = { error ->
                    if (error is NoInternetConnectionException) {
                        notifyNoInternet()
                    }
                    error.printStackTrace()
                    OpsMessageHandler.handle(
                        OpsMessageBuilder()
                            .exception(Exception(error))
                            .level(com.brarivia.brarivia.model.RemoteLogMessage.Level.Error)
                            .errorType(RemoteLogMessage.ErrorType.DATA)
                            .build(),
                    )
                },
            ).addTo(disposables)
    }

    private fun showAddedToListFeedback(
        offer: Offer,
        likeResults: List<LikeResult>,
        source: String?,
        add: Boolean,
    ) {
        // An empty list returns early, so neither the listener nor the snackbar fires.
        if (likeResults.isEmpty()) {
            return
        }

        val likedResults = likeResults.filterIsInstance<LikeResult.Liked>()
        // The listener gets the add flag whenever there is at least one result, even if none of
        // them is Liked.
        likeListener.accept(add)

        // Example: one Liked result names its trip in the message. Three Liked results use the
        // confirmation string with the count 3. Zero Liked results give null, and no snackbar is
        // shown.
        val message =
            when {
                likedResults.size == 1 ->
                    activity.resources.getString(
                        R.string.wl_apartment_added_to_list,
                        likedResults[0].tripName,
                    )

                likedResults.size > 1 ->
                    activity.resources.getString(
                        R.string.wl_apartment_added_confirmation,
                        likedResults.size,
                    )

                else -> null
            }
        message?.let {
            // The source string is passed as the tracking action for the review check. The
            // snackbar action reopens the trip picker, so the user can change the chosen trips.
            showSnackbar(
                it,
                offer.id,
                source,
            ) { showTripPicker(offer, source) }
        }
    }

    private fun showTripPicker(
        offer: Offer,
        source: String?,
    ) {
        // The same guest count is used when createTripAndLike creates a trip.
        val guestCount = adultsCount + childrenCount

        val bottomSheet =
            TripSelectionBottomSheet
                .newInstance(offer, checkIn, checkOut, guestCount)
                .setOnTripsSelected { trips, checked ->
                    toggleTripLike(offer, source, trips, checked)
                }
        bottomSheet.show(activity.supportFragmentManager)
    }

    private fun toggleTripLike(
        offer: Offer,
        source: String?,
        trips: List<Trip>,
        add: Boolean,
    ) {
        // Feedback is shown first, then tracking events are sent. Adjust and Airship get
        // FavoriteApartment when adding and RemoveFromTrip when removing. Both take their
        // parameters from the first trip in the list, even when several trips were chosen.
        tripsInteractor.buildLikeResults(trips, offer).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { likeResults ->
                showAddedToListFeedback(offer, likeResults, source, add)
                if (add) {
                    AdjustTracker.trackEvent(
                        AdjustTracker.TrackingEvent.FavoriteApartment,
                        AnalyticsMapper.offerTripParams(offer, trips.first()),
                    )
                    // Log Airship Custom Event
                    AirshipEvent.logEvent(
                        AirshipEvent.Event.FavoriteApartment,
                        AnalyticsMapper.offerTripObjectParams(
                            offer,
                            trips.first(),
                        ),
                    )
                } else {
                    AdjustTracker.trackEvent(
                        AdjustTracker.TrackingEvent.RemoveFromTrip,
                        AnalyticsMapper.offerTripParams(offer, trips.first()),
                    )
                    // Log Airship Custom Event
                    AirshipEvent.logEvent(
                        AirshipEvent.Event.RemoveFromTrip,
                        AnalyticsMapper.offerTripObjectParams(offer, trips.first()),
                    )
                }
            }, onError = { error ->
                Log.e("LikeOfferHandler", "Error liking offer", error)
                onApiError(error)
            }).addTo(disposables)
    }

    private fun showSnackbar(
        text: String,
        offerId: String,
        trackingAction: String?,
        onAction: (() -> Unit)?,
    ) {
        // Without a root view, both the snackbar and the review prompt are skipped.
        val rootView = getRootView() ?: return

        val snackbar = Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT)
        // The action gets the "change" label only when a callback is given.
        onAction?.let { action -> snackbar.setAction(R.string.change) { action() } }

        snackbar.show()

        // Show the in-app review flow here once critical actions are performed, e.g., added to trip
        if (AnalyticsTracker.trackLikeAndShouldPrompt(activity, trackingAction, offerId) &&
            PlayReviewProvider.shouldRequestReview(activity)
        ) {
            // The like is tracked on every snackbar shown. The && short-circuits, so
            // shouldRequestReview is checked only when the tracker asks for a prompt.
            activity.askForGooglePlayReview(playReviewProvider) {
                // When the review flow calls back, a generic selection event with the Rating
                // marker is sent, using the Home screen source and the Show action.
                Analytics.generic(
                    SelectionPayload(ScreenSource.Home, ActionType.Show),
                    SelectionEvent(MarkerType.Rating),
                )
            }
        }
    }
}
