/*
 * Shows an offer gallery in Compose and turns view-model events into actions. A caller opens it
 * through start with a parcelable GalleryIntent and waits for a result with request code 1. The
 * companion's is...Requested helpers read boolean flags back from the result intent. onCreate
 * finishes at once when that extra is missing; otherwise it starts collecting events and then sets
 * the Compose content. Like clicks go to a lazily built LikeOfferHandler and shares go to
 * ShareHelper, and both are tracked. Open-offer and show-calendar events finish the activity with
 * RESULT_OK and their flag set.
 */
package com.brarivia.brarivia.ui.gallery.v2

import com.brarivia.brarivia.ui.gallery.LikeOfferHandler
import intents.GalleryIntent
import tracking.ActionType as TrackingAction
import tracking.ScreenSource as TrackingCategory
import tracking.SelectionPayload as TrackingEvent
import analytics.model.MarkerType as TrackingLabel
import tracking.SelectionEvent as TrackingPayload
import analytics3.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ShareHelper
import app.Strings
import com.google.android.material.snackbar.Snackbar
import com.brarivia.designsystem.core.BrariviaMaterialTheme
import app.trips3.TripLikeApi
import javax.inject.Inject
import kotlinx.coroutines.launch

class GalleryActivity : GalleryBaseActivity() {

    companion object {
        fun start(activity: Activity, galleryIntent: GalleryIntent) {
            val intent =
                Intent(
                    activity,
                    GalleryActivity::class.java
                ).apply {
                    putExtra("BUNDLE_KEY_GALLERY_INTENT", galleryIntent)
                }
            // The caller matches request code 1 in its result callback to know the result came
            // from this screen.
            activity.startActivityForResult(intent, 1)
        }

        /**
         * Each helper defaults to false, so a result intent that lacks the key reads as not
         * requested.
         */
        fun isOpenOfferRequested(intent: Intent): Boolean {
            return intent.getBooleanExtra(
                "BUNDLE_KEY_OPEN_OFFER",
                false
            )
        }

        fun isOpenPriceDetailsRequested(intent: Intent): Boolean {
            return intent.getBooleanExtra(
                "BUNDLE_KEY_OPEN_PRICE_DETAILS",
                false
            )
        }

        fun isShowCalendarRequested(intent: Intent): Boolean {
            return intent.getBooleanExtra(
                "BUNDLE_KEY_SHOW_CALENDAR",
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the typed getParcelable overload, and older releases need the deprecated
        // untyped one.
        val galleryIntent: GalleryIntent? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.extras?.getParcelable("BUNDLE_KEY_GALLERY_INTENT", GalleryIntent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("BUNDLE_KEY_GALLERY_INTENT")
            }

        // Without the extra there is nothing to show, so the activity finishes before event
        // collection or content setup.
        if (galleryIntent == null) {
            finish()
            return
        }

        observeEvents()

        setContent {
            // Closing goes through Compose state: onClose sets isClosing, and the LaunchedEffect
            // keyed on it calls finish once the value is true.
            var isClosing by remember { mutableStateOf(false) }

            LaunchedEffect(isClosing) {
                if (isClosing) {
                    finish()
                }
            }

            BrariviaMaterialTheme {
                GalleryContent(context = this, onClose = { isClosing = true })
            }
        }
    }

    private val viewModel by viewModels<GalleryViewModel>()
    /**
     * The handler is built lazily on the first like event, when the injected tripsInteractor must
     * already be set, because reading that lateinit field earlier would throw.
     */
    private val galleryController by lazy { createGalleryController() }

    @Inject
    lateinit var tripsInteractor: TripLikeApi

    private fun createGalleryController(): LikeOfferHandler {
        return LikeOfferHandler(
            activity = this,
            likeListener = ::onLoadingChanged,
            getRootView = { findViewById(android.R.id.content) },
            internetConnectionError = { showSnackbar() },
            tripsInteractor = tripsInteractor
        )
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
    }

    /**
     * This serves as the handler's no-connection callback and anchors the snackbar to the window's
     * content root.
     */
    private fun showSnackbar() {
        val rootView = findViewById<View>(android.R.id.content)
        Snackbar.make(rootView, Strings.snackbarMessage, Snackbar.LENGTH_SHORT).show()
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // is started again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is GalleryEvent.OfferClicked -> {
                            // The like action goes through the controller, and its no-connection
                            // callback reports back via showSnackbar.
                            galleryController.likeOffer(event.offer, "Gallery")
                            trackEvent(TrackingAction.Click, TrackingLabel.Like, event.offer.id)
                        }

                        is GalleryEvent.ShareOffer -> {
                            // The third argument is null, and the share URL comes from shareInfo
                            // when present, otherwise null.
                            ShareHelper.shareOffer(
                                this@GalleryActivity,
                                event.offer,
                                null,
                                event.shareInfo?.shareUrl
                            )
                            trackEvent(TrackingAction.Click, TrackingLabel.Share, event.offer.id)
                        }

                        is GalleryEvent.OpenOffer -> {
                            // The caller reads this flag back with isOpenOfferRequested, and
                            // finish delivers the result.
                            val resultIntent = Intent()
                            resultIntent.putExtra("BUNDLE_KEY_OPEN_OFFER", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }

                        is GalleryEvent.ShowCalendar -> {
                            // The caller reads this flag back with isShowCalendarRequested.
                            val resultIntent = Intent()
                            resultIntent.putExtra("BUNDLE_KEY_SHOW_CALENDAR", true)
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every event tracked here uses the ApartmentDetails category with the given action and pairs
     * the label with the offer id as its value.
     */
    private fun trackEvent(
        action: TrackingAction,
        label: TrackingLabel,
        value: String
    ) {
        Analytics.generic(
            TrackingEvent(TrackingCategory.ApartmentDetails, action),
            TrackingPayload(label, value)
        )
    }
}
