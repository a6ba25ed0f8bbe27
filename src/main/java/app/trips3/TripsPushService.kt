/*
 * Turns trip, like and offer push payloads into background repository updates. Each public handler
 * takes the trip UUID from its payload and chooses a path. The full refresh reloads the trip and
 * then removes the user's trip offer. The contents path only removes the offer, and trip-save
 * pushes make the current user leave the trip. Every path reads the current user and domain id at
 * call time, starts at once on a new thread, and reports failures through the private handler
 * objects below.
 */
package app.trips3

import android.annotation.SuppressLint
import android.util.Log
import app.monitoring3.OpsMessageHandler
import booking2.TripOfferFacade
import booking2.TripRepository
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.model.notification.PushLike
import com.brarivia.brarivia.data.model.notification.PushOfferTrip
import com.brarivia.brarivia.data.model.notification.PushTrip
import com.brarivia.brarivia.data.model.notification.PushUserTrip
import com.brarivia.brarivia.data.model.user.User
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import config.DomainManager
import config.UserConfig
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Keeps no mutable state besides its injected collaborators; each handler call starts its own
 * subscription, which nothing tracks or disposes.
 */
class TripsPushService(
    private val userConfig: UserConfig,
    private val domainManager: DomainManager,
    private val tripsRepository: TripRepository,
    private val tripContentsRepository: TripOfferFacade
) {

    companion object

    @SuppressLint("CheckResult")
    private fun refreshTrip(tripUuid: String) {
        val user = userConfig.getUser()

        val updateTrip = tripsRepository
            .refreshTrip(tripUuid, "${domainManager.getDomainConfig().id}")
            .andThen(tripContentsRepository.removeTripOffer(tripUuid, "${domainManager.getDomainConfig().id}", user.id))
            .subscribeOn(Schedulers.newThread())

        // Positional arguments are onError then onComplete; the returned Disposable is dropped,
        // hence the CheckResult suppression.
        updateTrip.subscribeBy(TripRefreshErrorHandler, TripRefreshLogger)
    }

    @SuppressLint("CheckResult")
    private fun refreshTripContents(tripUuid: String) {
        val user = userConfig.getUser()

        val updateTripContents = tripContentsRepository.removeTripOffer(tripUuid, "${domainManager.getDomainConfig().id}", user.id)
            .subscribeOn(Schedulers.newThread())
        updateTripContents.subscribeBy(TripContentsErrorHandler, TripContentsLogger)
    }

    /**
     * Likes, new offers and offer changes all take the same contents-only path, so these three
     * handlers behave identically.
     */
    fun handleLike(pushLike: PushLike) {
        refreshTripContents(pushLike.tripUuid)
    }

    fun handleOfferTrip(pushOfferTrip: PushOfferTrip) {
        refreshTripContents(pushOfferTrip.tripUuid)
    }

    fun handleOfferTripChange(pushOfferTrip: PushOfferTrip) {
        refreshTripContents(pushOfferTrip.tripUuid)
    }

    /**
     * Trip updates and both user-trip handlers below take the full refresh path.
     */
    fun handleTripUpdate(pushTrip: PushTrip) {
        refreshTrip(pushTrip.tripUuid)
    }

    @SuppressLint("CheckResult")
    fun handleTripSave(pushTrip: PushTrip) {
        val user: User = userConfig.getUser()

        // leaveTrip gets a Trip carrying only the pushed UUID; name and share id are empty, dates
        // and image null.
        val minimalTrip = Trip(
            id = pushTrip.tripUuid,
            name = "",
            fromDate = null,
            toDate = null,
            imageUrl = null,
            shareId = "",
            isDefault = false
        )
        // Like the other handlers, this runs on a new thread (pushes are handed over on the main
        // thread, where Room refuses the database); failures are reported like the trip refresh.
        tripsRepository.leaveTrip(minimalTrip, user.id, "${domainManager.getDomainConfig().id}",true).subscribeOn(Schedulers.newThread()).subscribeBy(onError = TripRefreshErrorHandler)
    }

    fun handleUserTripUpdate(pushUserTrip: PushUserTrip) {
        refreshTrip(pushUserTrip.tripUuid)
    }

    fun handleUserTripChange(pushUserTrip: PushUserTrip) {
        refreshTrip(pushUserTrip.tripUuid)
    }

    /**
     * Prints the stack trace, then wraps the throwable in a new Exception and sends it to
     * OpsMessageHandler as an Error-level DATA message; used for both refresh and leave failures.
     */
    private object TripRefreshErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(throwable))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }
    }

    /**
     * Runs as refreshTrip's completion, so it logs only after both the refresh and the offer
     * removal finished.
     */
    private object TripRefreshLogger : () -> Unit {
        override fun invoke() {
            Log.d("TripsPushService", "Refreshed Trip and its contents")
        }
    }

    /**
     * Reports exactly like TripRefreshErrorHandler, but for the contents-only path.
     */
    private object TripContentsErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
            OpsMessageHandler.handle(
                OpsMessageBuilder()
                    .exception(Exception(throwable))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
            )
        }
    }

    private object TripContentsLogger : () -> Unit {
        override fun invoke() {
            Log.d("TripsPushService", "Refreshed trip contents")
        }
    }
}
