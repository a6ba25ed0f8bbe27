/*
 * Shows the reviews of an offer passed in the intent. onCreate reads the extras, finishes if there
 * is no offer id, asks the view model to load, and then observes two streams. The view state
 * redraws the header and the list. The translation status swaps single review rows. A translate
 * tap on a row either flips it back to the original text locally or sends a request to the view
 * model. Aggregated reviews open a click-out link in a custom tab, which is bound in onResume and
 * unbound in onPause.
 */
package com.brarivia.brarivia.ui.details.reviews

import analytics.model.PageType as ScreenName
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.brarivia.brarivia.model.AppInfo
import com.brarivia.brarivia.model.search.Offer
import config.BackendConfigManager
import config.DomainManager
import config.InstanceConfig
import customtabs.CustomTabsDealer
import app.databinding.ReviewsBinding
import app.extensions.BundleUtils
import app.extensions.currentLocale
import java.util.Date
import javax.inject.Inject
import app.avatar.LinkFactory
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import app.presentation.PriceAndAvailability
import app.review.ReviewErrorSource
import app.review.ReviewListItem as ReviewItem
import app.review.ReviewsViewState
import app.review.list.ReviewListHeader
import reviews.ui.ReviewsSection
import app.theme.Card
import analytics3.Analytics

class ReviewsActivity : ReviewsActivityBase() {
    private lateinit var binding: ReviewsBinding
    private lateinit var reviewsListComponent: ReviewsSection
    private lateinit var customTabsDealer: CustomTabsDealer

    private val viewModel: ReviewsViewModel by viewModels()

    private var offer: Offer? = null
    private var checkIn: Date? = null
    private var checkOut: Date? = null
    private var adults: Int = 0
    private var children: Int = 0
    private var childrenAges: String? = null
    private var priceAndAvailability: PriceAndAvailability? = null
    // The review whose translation was last requested; a failed translation carries no review.
    private var translatingReview: ReviewItem.Text? = null

    override fun getScreenName(): String = "reviews"

    companion object {
        fun start(
            activity: Activity,
            offer: Offer?,
            priceAndAvailability: PriceAndAvailability?,
            checkIn: Date?,
            checkOut: Date?,
            adults: Int?,
            children: Int?,
            childrenAges: String?,
        ) {
            val intent = Intent(activity, ReviewsActivity::class.java)
            // The keys here must match the ones readIntentExtras reads. The dates travel as epoch
            // milliseconds, or as null when a date is missing.
            intent.putExtra("offer", offer)
            intent.putExtra("checkIn", checkIn?.time)
            intent.putExtra("checkOut", checkOut?.time)
            intent.putExtra("adults", adults)
            intent.putExtra("children", children)
            intent.putExtra("childrenAges", childrenAges)
            intent.putExtra("PriceAndAvailability", priceAndAvailability)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntentExtras(intent)

        setSupportActionBar(binding.toolbarReviews)

        val offerId = offer?.id
        // readIntentExtras may call finish() and still let onCreate go on, so this return stops
        // the setup when no id is known. After finish() in onCreate the activity goes to onDestroy
        // without onResume or onPause.
        if (offerId == null) {
            finish()
            return
        }
        viewModel.get(offerId)

        reviewsListComponent =
            ReviewsSection(
                binding = binding,
                getMore = viewModel::retry,
                translateReview = ::translateReview,
                openAggregatedReview = ::openAggregatedReview,
            )

        val reviewsObserver =
            Observer<Resource<ReviewsViewState, ReviewErrorSource>> { resource ->
                val reviewsViewState = resource.data
                // The header is rebuilt only when the resource carries data, and each time it
                // replaces the previous composition. Emissions without data leave the last header
                // in place.
                if (reviewsViewState != null) {
                    binding.headerComposeView.setContent {
                        Card {
                            ReviewListHeader(
                                reviewsViewState,
                                sortBy = { sortBy ->
                                    viewModel.setSortOrder(sortBy)
                                },
                            )
                        }
                    }
                }

                // The list renders every emission, including loading and error states.
                reviewsListComponent.render(resource)
            }

        viewModel.getViewState().observe(this, reviewsObserver)
        viewModel.getTranslationStatus().observe(this) { onReviewStateChanged(it) }

        customTabsDealer = CustomTabsDealer()
    }

    /**
     * Up navigation acts like back. Other items return false so the default handling can take
     * them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }

    override fun onPause() {
        super.onPause()
        customTabsDealer.unbind()
    }

    override fun onResume() {
        super.onResume()
        customTabsDealer.bind(this)
        // This runs on every resume, so coming back from a custom tab records the page again.
        Analytics.trackPage(ScreenName.REVIEW_LIST_PAGE)
    }

    private fun readIntentExtras(intent: Intent) {
        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }
        // If the offer is missing, finish() is called but the remaining fields are still read.
        // Bundle.getInt gives 0 for an absent key.
        this.offer = extras.getParcelable("offer")
        if (offer == null) {
            finish()
        }
        this.checkIn = BundleUtils.getDate(extras, "checkIn")
        this.checkOut = BundleUtils.getDate(extras, "checkOut")
        this.adults = extras.getInt("adults")
        this.children = extras.getInt("children")
        this.childrenAges = extras.getString("childrenAges")
        this.priceAndAvailability = extras.getParcelable("PriceAndAvailability")
    }

    /**
     * When a translation result arrives, the loading flag is cleared and the item is shown
     * translated; when the translation fails, the requested review is shown untranslated again.
     */
    private fun onReviewStateChanged(resource: Resource<ReviewItem.Text, ReviewErrorSource>) {
        // A result comes back with its loading flag cleared and originalComment set to false,
        // which is the state that translateReview treats as "showing the translation".
        resource.data?.let { review ->
            reviewsListComponent.onItemClicked(
                review.copy(isLoading = false, originalComment = false),
            )
        }
        // On failure, the stored review is shown again with its loading flag cleared and its
        // originalComment left as it was when requested.
        if (resource is Resource.Error) {
            translatingReview?.let { reviewsListComponent.onItemClicked(it.copy(isLoading = false)) }
        }
    }

    private fun translateReview(review: ReviewItem.Text) {
        // The check is against false exactly, so a true or null originalComment starts a request.
        // For example, a row with originalComment = false flips to true with no network call. A
        // row with true is stored, shown as loading, and sent with the current locale.
        if (review.originalComment == false) {
            reviewsListComponent.onItemClicked(review.copy(originalComment = true))
        } else {
            // Marked as loading in the list, so clearing the flag again rebinds the row.
            translatingReview = review
            reviewsListComponent.onItemClicked(review.copy(isLoading = true))
            viewModel.translateReview(review, currentLocale())
        }
    }

    private fun openAggregatedReview(review: ReviewItem.Aggregated) {
        // Without price and availability data the link is built as not exact.
        val isExact = priceAndAvailability?.isExact ?: false
        // An aggregated review without a link opens nothing.
        review.link?.let { link ->
            val url =
                clickOutLinkGenerator.createGotoLink(
                    link,
                    isExact,
                    checkIn,
                    checkOut,
                    adults,
                    children,
                    childrenAges,
                )
            // Nothing opens when the link factory returns null.
            openCustomTab(url)
        }
    }

    private fun openCustomTab(uri: Uri?) {
        if (uri != null) {
            customTabsDealer.openUrl(this, uri, null)
        }
    }

    @Inject
    lateinit var clickOutLinkGenerator: LinkFactory

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var domainManager: DomainManager

    @Inject
    lateinit var backendConfigManager: BackendConfigManager

    @Inject
    lateinit var instanceConfig: InstanceConfig
}
