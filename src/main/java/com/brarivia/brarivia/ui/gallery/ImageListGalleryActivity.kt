/*
 * Shows an offer's photos as a vertical list under a header that binds the offer, stay dates and a
 * call-to-action controller, all read from intent extras. The companion start method packs those
 * extras and launches this screen with request code 1. Tapping a photo opens
 * FullScreenImageActivity. The CTAs and a forwarded full-screen "open" result each end the screen
 * with a result intent carrying "open" plus a "tracking" tag, or "showCalendar". The caller reads
 * these back through the companion helpers. Extras must be read before the CTA controller is built
 * or the like handler is first used, because both capture values at creation.
 */
package com.brarivia.brarivia.ui.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.LinkFactory
import com.brarivia.brarivia.R
import com.brarivia.brarivia.RentalShareHelper
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.util.PlayReviewProvider
import config.BackendConfigManager
import config.DomainManager
import config.InstanceConfig
import app.databinding.ImageListGalleryBinding
import app.details.CtaButtonController
import io.reactivex.disposables.CompositeDisposable
import app.extensions.setInvisible
import java.util.Date
import javax.inject.Inject
import app.presentation.PriceAndAvailability
import impressions.ImpressionTracker
import app.trips3.TripLikeApi

class ImageListGalleryActivity : ImageListGalleryActivityBase() {
  private lateinit var binding: ImageListGalleryBinding
  private var dataBinding: ViewDataBinding? = null

  /**
   * Nullable because getParcelableArrayList returns null when the "photos" extra is missing;
   * onCreate finishes in that case, as it does for an empty list.
   */
  private var photos: List<Offer.Photo>? = emptyList()
  private var offer: Offer? = null
  private var priceAndAvailability: PriceAndAvailability? = null
  private var checkIn: Date? = null
  private var checkOut: Date? = null
  private var adultsCount: Int = 0
  private var childrenCount: Int = 0
  private var childrenAges: String? = null
  private var trackValue: String = ""
  private var searchUuid: String = ""
  private var searchQuery: SearchQuery? = null
  /**
   * Registered in onResume and disposed in onPause, so it is active only while the screen is in
   * the foreground.
   */
  private val tracker = ImpressionTracker()
  /**
   * Null until onCreateOptionsMenu runs, so setFavoriteIcon is a no-op before the menu exists.
   */
  private var likeMenuItem: MenuItem? = null
  private var showPrices = true

  private val playReviewProvider: PlayReviewProvider by viewModels<PlayReviewProvider>()
  private var subTitle: String? = null

  @Inject
  lateinit var tracker2: LinkFactory


  @Inject
  lateinit var tripsInteractor: TripLikeApi

  @Inject
  lateinit var appInfo: AppInfo
  @Inject
  lateinit var dataSource: DomainManager
  @Inject
  lateinit var repository: BackendConfigManager
  @Inject
  lateinit var settings: InstanceConfig

  private lateinit var ctaComponent: CtaButtonController

  /**
   * Lazy, so the dates and guest counts are captured at first access, which is a like action or
   * onPause, both after readIntentExtras has filled them.
   */
  private val viewModel: LikeOfferHandler by lazy {
    LikeOfferHandler(this, checkIn, checkOut, adultsCount, childrenCount,
        { setFavoriteIcon(it) }, { binding.rootLayout }, {}, tripsInteractor, playReviewProvider)
  }
  /**
   * Shared with ctaComponent and cleared in onDestroy.
   */
  private val disposables = CompositeDisposable()

  override fun getScreenName(): String {
    return "pictures_gallery"
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Any cancelled or failed child result is ignored.
    if (resultCode != Activity.RESULT_OK) {
      return
    }

    if (requestCode == 1 && data != null) {
      // Forwards the full-screen screen's open request to this screen's caller, with an empty
      // tracking value if none came back, then closes this screen as well.
      if (FullScreenImageActivity.isOpenRequested(data)) {
        val result = data.let { FullScreenImageActivity.getTrackingValue(it) } ?: ""
        val returnIntent = Intent().apply {
          putExtra("open", true)
          putExtra("tracking", result)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ImageListGalleryBinding.inflate(layoutInflater)

    setContentView(binding.root)

    // Must run before setupCtaComponent, which copies showPrices by value.
    readIntentExtras()

    // grab static CTA component first!
    setupCtaComponent()
    // check if photos are available
    if (photos.isNullOrEmpty()) {
      // No result is set here, so the caller receives the default RESULT_CANCELED.
      finish()
      return
    }

    setupPhotoList()

    setSupportActionBar(binding.toolbar)

    updatePictureCountLabel()

    // Reuses a binding already attached to the header view, otherwise creates one, so repeated
    // calls don't bind twice.
    dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(binding.headerContent.root) ?: DataBindingUtil.bind(
        binding.headerContent.root)

    dataBinding?.setVariable(56, offer)
    dataBinding?.setVariable(14, checkIn)
    dataBinding?.setVariable(16, checkOut)

    updateDynamicCTA()



    updatePictureCountLabel()
  }

  private fun setupCtaComponent() {
    // Shares the activity's CompositeDisposable so subscriptions made by the controller are
    // cleared with the activity.
    ctaComponent = CtaButtonController(binding.headerContent, ::bottomCtaClicked, { finishWithCalendarResult() }, showPrices, disposables)
  }

  /**
   * Passed to PhotoAdapter; it closes the screen with the "bookingcom" tracking tag.
   */
  private fun bookingComCtaClicked() {
    val returnIntent = Intent().apply {
      putExtra("open", true)
      putExtra(
          "tracking",
          "bookingcom")
    }
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  private fun bottomCtaClicked() {
    val returnIntent = Intent().apply {
      putExtra("open", true)
      putExtra(
          "tracking",
          "bottom_cta")
    }
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  private fun readIntentExtras() {
    // When there are no extras, every field keeps its default, including the empty photo list, so
    // onCreate finishes immediately.
    this.intent?.extras?.run {
      offer = getParcelable("offer")
      checkIn = getSerializable("checkIn") as Date?
      checkOut = getSerializable("checkOut") as Date?
      adultsCount = getInt("adultsCount", 2)
      childrenCount = getInt("childrenCount", 0)
      childrenAges = getString("childrenAges", null)
      trackValue = getString("trackValue", "")
      searchUuid = getString("uuid", "")
      searchQuery = getParcelable("searchQuery")
      showPrices = getBoolean("showPrices", true)
      priceAndAvailability = getParcelable("PriceAndAvailability")
      // Sets the Activity title shown in the toolbar.
      title = getString("title", "")
      subTitle = getString("subTitle", "")
      photos = getParcelableArrayList("photos")
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.gallery, menu)

    likeMenuItem = menu.findItem(R.id.action_like)
    // Needed because the onResume call can run before the menu item exists.
    updateFavoriteState()

    return super.onCreateOptionsMenu(menu)
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  private fun finishWithCalendarResult() {
    val returnIntent = Intent().apply {
      putExtra("showCalendar", true)
    }
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  private fun openImageDetails(index: Int) {

    FullScreenImageActivity.start(
        this,
        offer,

        checkIn,
        checkOut,
        priceAndAvailability,

        adultsCount,
        childrenCount,
        childrenAges,

        index,
        trackValue,
        searchUuid,
        searchQuery,
        photos.orEmpty())
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.action_like -> {
      // Reports the event as handled only when offer is non-null and likeOffer returns a non-null
      // value.
      offer?.let { viewModel.likeOffer(it, "pictures_gallery") } != null
    }
    R.id.action_share -> {
      shareOffer(offer, null)
      true
    }
    android.R.id.home -> {
      // Respond to the action bar's Up/Home button
      onBackPressed()
      true
    }
    else -> {
      false
    }
  }

  private fun shareOffer(
      offer: Offer?,
      title: String?,
  ) {
    offer?.run {
      RentalShareHelper.shareOfferWithTracking(this@ImageListGalleryActivity, getScreenName(), this,
          checkIn, checkOut, adultsCount, childrenCount, searchQuery, title)
    }
  }

  override fun onPause() {
    super.onPause()
    // onPause also triggers the first creation of the lazy like handler if no like happened yet.
    tracker.dispose()
    viewModel.dispose()
  }

  override fun onResume() {
    super.onResume()
    tracker.register(this)
    updateFavoriteState()
  }

  private fun setFavoriteIcon(isFavorite: Boolean) {
    likeMenuItem?.apply {
      setIcon(if (isFavorite) R.drawable.ic_favorite_tinted else R.drawable.ic_favorite_border)
    }
  }

  private fun setupPhotoList() {
    binding.imagesList.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
      // The adapter gets the photo-tap handler, which receives the tapped index, and the booking
      // CTA handler; no adapter is set when photos is null.
      photos?.run { adapter = PhotoAdapter(this, ::openImageDetails, ::bookingComCtaClicked) }
    }
  }

  private fun updateDynamicCTA() {
    ctaComponent.bind(
      offer = offer,
      startDate = checkIn,
      endDate = checkOut,
      adults = adultsCount,
      children = childrenCount,
      city = childrenAges,
      priceAndAvailability = priceAndAvailability,
      capacityRulesV2 = offer?.capacityRulesV2,
    )
  }

  private fun updateFavoriteState() {
    offer?.run {
      // The liked state is looked up by the offer's groupId in the trips like store.
      setFavoriteIcon(tripsInteractor.getLikeStore().isLiked(groupId))
    }
  }

  private fun updatePictureCountLabel() {
    // An empty or missing subtitle hides the label instead of showing blank text.
    if (subTitle.isNullOrEmpty()) {
      binding.titleText.setInvisible()
    } else {
      binding.titleText.text = subTitle
    }
  }

  companion object {
    private val TAG = ImageListGalleryActivity::class.java.simpleName

    fun start(activity: Activity,
              offer: Offer?,
              priceAndAvailability: PriceAndAvailability?,
              checkIn: Date?,
              checkOut: Date?,
              adultsCount: Int,
              childrenCount: Int,
              childrenAges: String?,
              clickOutTrackValue: String?,
              searchUUID: String?,
              searchQuery: SearchQuery?,
              showPrices: Boolean?,
              title: String,
              subTitle: String?,
              photos: List<Offer.Photo>) {
      // Nothing is launched when offer is null.
      offer?.apply {
        val intent = Intent(activity, ImageListGalleryActivity::class.java).apply {
          putExtra("offer", offer)
          putExtra("checkIn", checkIn)
          putExtra("checkOut", checkOut)
          putExtra("adultsCount", adultsCount)
          putExtra("childrenCount", childrenCount)
          putExtra("childrenAges", childrenAges)
          putExtra("trackValue", clickOutTrackValue)
          putExtra("uuid", searchUUID)
          putExtra("searchQuery", searchQuery)
          putExtra("showPrices", showPrices)
          putExtra("PriceAndAvailability", priceAndAvailability)
          putExtra("title", title)
          putExtra("subTitle", subTitle)
          // Copied into an ArrayList because putParcelableArrayListExtra requires that type.
          putParcelableArrayListExtra("photos", ArrayList(photos))
        }
        // Request code 1 is the same code this activity checks when the full-screen screen
        // returns.
        activity.startActivityForResult(intent, 1)
      }
    }

    /**
     * Used by the launching screen's onActivityResult to read the tag set by the CTA handlers, for
     * example "bottom_cta" or "bookingcom".
     */
    fun getTrackingExtra(data: Intent): String? = data.getStringExtra("tracking")

    fun isOpenExtra(data: Intent): Boolean = data.getBooleanExtra("open", false)

    fun isPriceDetailsExtra(data: Intent): Boolean = data.getBooleanExtra("priceDetails", false)


    /**
     * True only when the calendar CTA closed this screen through finishWithCalendarResult.
     */
    fun isShowCalendarExtra(data: Intent): Boolean = data.getBooleanExtra("showCalendar", false)
  }

}
