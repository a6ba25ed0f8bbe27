/*
 * Shows an offer's photos full screen, with like, share and close buttons and a bottom action that
 * hands control back to the opening screen. Callers open it through start, which packs the offer,
 * stay dates, guest counts, photos and search details into extras and launches the screen for a
 * result. onCreate unpacks these into fields and closes at once if no offer arrived; otherwise it
 * binds GalleryController and sets the like button from the stored like state. Liking goes through
 * a LikeOfferHandler that is created lazily on first use. onAction reports back through OPEN and
 * TRACKING extras, which the caller reads with getTrackingValue and isOpenRequested.
 */
package com.brarivia.brarivia.ui.gallery

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.util.PlayReviewProvider
import config.BackendConfigManager
import config.DomainManager
import config.InstanceConfig
import app.databinding.FullScreenImageBinding
import impressions.ImpressionTracker
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import app.avatar.LinkFactory
import app.presentation.PriceAndAvailability
import app.trips3.TripLikeApi

/**
 * Acts as the GalleryCallback for the gallery, so the gallery's bottom action arrives in onAction.
 */
class FullScreenImageActivity : FullScreenImageActivityBase(), GalleryCallback {

    /** FIELDS */
    /// PARAMETERS
    private var index = 0

    private var googlePoiId: String? = null

    /**
     * Required: onCreate finishes the activity when this is still null after the extras are read.
     */
    private var offer: Offer? = null

    private var priceAndAvailability: PriceAndAvailability? = null

    private var checkIn: Date? = null

    private var checkOut: Date? = null

    /**
     * getInt yields 0 when the extra is missing, so absent guest counts become zero, not null.
     */
    private var adultsCount: Int = 0

    private var childrenCount: Int = 0

    private var childrenAges: String? = null

    /**
     * Registered in onResume and disposed in onPause, so it only works while the screen is in the
     * foreground.
     */
    private val impressionTracker = ImpressionTracker()

    private var trackValue = ""

    /// UUID
    private var searchUuid = ""

    /// Mutable Data
    private var searchQuery: SearchQuery? = null

    /// View Models
    private val reviewProviderHolder = viewModels<PlayReviewProvider>()

    /**
     * viewModels is itself lazy, so the PlayReviewProvider is created, scoped to this activity, on
     * the first read of this getter.
     */
    private val reviewProvider get() = reviewProviderHolder.value

    /// Controller
    private val galleryViewModel: LikeOfferHandler by lazy {
        // Because this is lazy, it reads checkIn, checkOut and the counts when it is first used,
        // after onCreate has filled them. Later changes to those fields do not reach it.
        // getRootView is a lambda, so binding is read only when the handler asks for it.
        LikeOfferHandler(
            this,
            checkIn,
            checkOut,
            adultsCount,
            childrenCount,
            { updateFavouriteState(it) },
            getRootView = { binding.root },
            internetConnectionError = {},
            tripsInteractor,
            reviewProvider
        )
    }

    /**
     * Assigned in onCreate only after the offer check passes, so it is never set when the screen
     * closes early.
     */
    private lateinit var fullScreenGalleryComponent: GalleryController

    // Photos to be shown
    private var photos: List<Offer.Photo>? = null

    /** INJECTED */
    @Inject
    lateinit var tracker: LinkFactory

    @Inject
    lateinit var tripsInteractor: TripLikeApi

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var appSettings: DomainManager

    @Inject
    lateinit var featureFlags: BackendConfigManager

    @Inject
    lateinit var remoteConfig: InstanceConfig

    /** BINDING */
    private lateinit var binding: FullScreenImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unpack extras into fields
        intent?.extras?.let { extras ->
            this.googlePoiId = extras.getString(GOOGLE_POI_ID)
            // The photo position the gallery opens at; it defaults to 0 when the extra is missing.
            this.index = extras.getInt(INDEX)
            this.offer = extras.getParcelable(OFFER)
            this.googlePoiId = extras.getString(GOOGLE_POI_ID)
            // The cast gives null when the extra is absent, since getSerializable then returns
            // null.
            this.checkIn = extras.getSerializable(CHECK_IN) as Date?
            this.checkOut = extras.getSerializable(CHECK_OUT) as Date?
            this.adultsCount = extras.getInt(ADULTS_COUNT)
            this.childrenCount = extras.getInt(CHILDREN_COUNT)
            this.childrenAges = extras.getString(CHILDREN_AGES)
            // The default applies when the key is missing, so these fields start as empty strings
            // instead of null.
            this.trackValue = extras.getString(TRACK_VALUE, "")
            this.searchUuid = extras.getString(BUNDLE_KEY_SEARCH_UUID, "")
            this.searchQuery = extras.getParcelable(SEARCH_QUERY)
            this.priceAndAvailability = extras.getParcelable(PRICE_AVAILABILITY)

            // Stays null when no photo list was passed. In that case bind receives null photos.
            this.photos = extras.getParcelableArrayList(PHOTO_ARRAY)
        }

        // Safety check
        if (offer == null) {
            // The return also skips inflating the layout and wiring the buttons, so nothing below
            // runs for an offer-less launch.
            finish()
            return
        }

        binding = FullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        // Needs the inflated binding, so it must come after setContentView.
        fullScreenGalleryComponent = GalleryController(binding, supportFragmentManager)

        // Enable rotation for pictures screen
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        binding.run {
            // The listeners are method references, so each handler takes the nullable View
            // argument and ignores it.
            likeButton.setOnClickListener(::onFavouriteClick)
            shareButton.setOnClickListener(::onShareClick)
            closeButton.setOnClickListener(::onCloseClick)

            // The selector drawable switches image through isSelected, which updateFavouriteState
            // sets.
            likeButton.setImageResource(R.drawable.ic_favourite_selector)
        }

        // Create gallery hookup
        offer?.let { offer ->
            fullScreenGalleryComponent.bind(
                offer = offer,
                priceAndAvailability = priceAndAvailability,
                position = index,
                checkIn = checkIn,
                checkOut = checkOut,
                adultCount = adultsCount,
                childrenCount = childrenCount,
                childrenAges = childrenAges,
                photos = photos
            )
            // The like store is looked up by groupId. A null groupId becomes an empty string key
            // rather than skipping the lookup.
            updateFavouriteState(tripsInteractor.getLikeStore().isLiked(offer.groupId.orEmpty()))
        }
    }

    override fun onPause() {
        super.onPause()
        impressionTracker.dispose()
        // Touching the lazy handler here creates it if no like tap happened before the pause.
        galleryViewModel.dispose()
    }

    override fun onResume() {
        super.onResume()
        impressionTracker.register(this)
    }

    override fun isPhoneSized() = false

    /**
     * BINDING
     */

    private fun onFavouriteClick(@Suppress("UNUSED_PARAMETER") unused1: View?) {
        // The like tap goes through logPicturesView, which passes the offer to the handler's
        // likeOffer with this screen's name.
        logPicturesView()
    }

    private fun onShareClick(@Suppress("UNUSED_PARAMETER") unused1: View?) {
        // Shares the current offer with a null share value; nothing is shared when offer is null.
        shareOffer(offer, null)
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") unused1: View?) {
        onBackPressed()
    }

    /**
     * Builds the result that the caller reads back through isOpenRequested and getTrackingValue.
     */
    override fun onAction() {
        Intent().apply {
            putExtra(Companion.OPEN, true)
            putExtra(Companion.TRACKING, "bottom_cta")

            // setResult must run before finish so that the result is delivered with the closing
            // activity.
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    /**
     * Also passed to the share helper, so shares from here are attributed to this screen name.
     */
    override fun getScreenName() = "pictures_fullscreen"

    /**
     * LIKING
     */

    private fun logPicturesView() {
        val offer = this.offer ?: return
        galleryViewModel.likeOffer(offer, "pictures_fullscreen")
    }

    private fun updateFavouriteState(liked: Boolean) {
        // Called both at start-up and from the handler's callback, which keeps the button in step
        // with each like change.
        binding.likeButton.isSelected = liked
    }

    private fun shareOffer(offer: Offer?, share: String?) {
        offer?.let {
            RentalShareHelper.shareOfferWithTracking(
                this,
                getScreenName(),
                offer,
                checkIn,
                checkOut,
                adultsCount,
                childrenCount,
                searchQuery,

                share
            )
        }
    }

    companion object {

        /**
         * The keys are private, so the extras can only be written by start and read by the
         * companion helpers.
         */
        private const val OFFER = "offer"
        private const val INDEX = "index"
        private const val GOOGLE_POI_ID = "google_poi_id"
        private const val TRACK_VALUE = "trackValue"
        private const val CHECK_IN = "checkIn"
        private const val CHECK_OUT = "checkOut"
        private const val ADULTS_COUNT = "adultsCount"
        private const val CHILDREN_COUNT = "childrenCount"
        private const val PRICE_AVAILABILITY = "PriceAndAvailability"
        private const val CHILDREN_AGES = "childrenAges"
        private const val PHOTO_ARRAY = "photos"
        private const val TRACKING = "tracking"
        private const val OPEN = "open"
        private const val BUNDLE_KEY_SEARCH_UUID = "uuid"
        private const val SEARCH_QUERY = "searchQuery"

        fun start(
            activity: Activity,
            offer: Offer?,
            checkIn: Date?,
            checkOut: Date?,
            priceAndAvailability: PriceAndAvailability?,
            adultsCount: Int,
            childrenCount: Int,
            childrenAges: String?,
            index: Int,
            clickOutTrackValue: String,
            searchUUID: String,
            query: SearchQuery?,
            photos: List<Offer.Photo>
        ) {
            // A null offer launches nothing, which matches the early finish in onCreate.
            if (offer == null) return
            val intent =
                Intent(activity, FullScreenImageActivity::class.java).apply {
                    putExtra(OFFER, offer)
                    putExtra(CHECK_IN, checkIn)
                    putExtra(CHECK_OUT, checkOut)
                    putExtra(ADULTS_COUNT, adultsCount)
                    putExtra(CHILDREN_COUNT, childrenCount)
                    putExtra(CHILDREN_AGES, childrenAges)
                    putExtra(INDEX, index)
                    putExtra(TRACK_VALUE, clickOutTrackValue)
                    putExtra(BUNDLE_KEY_SEARCH_UUID, searchUUID)
                    putExtra(SEARCH_QUERY, query)
                    putExtra(PRICE_AVAILABILITY, priceAndAvailability)
                    // The list is copied into an ArrayList because putParcelableArrayListExtra
                    // only accepts that type.
                    putParcelableArrayListExtra(PHOTO_ARRAY, ArrayList(photos))
                }
            // The result comes back to the calling activity under request code 1.
            activity.startActivityForResult(intent, 1)
        }

        fun getTrackingValue(intent: Intent): String? = intent.getStringExtra(TRACKING)

        /**
         * Returns false when the extra is missing, for example when the screen closed without
         * onAction.
         */
        fun isOpenRequested(intent: Intent) = intent.getBooleanExtra(OPEN, false)
    }
}
