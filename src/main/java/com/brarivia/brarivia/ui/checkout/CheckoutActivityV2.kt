/*
 * Shows a checkout web page in a WebView, first syncing cookies through CheckoutViewModel and then
 * loading the URL passed in the "uri" extra. The WebView callbacks parse each URL as a deep link.
 * Checkout or payment pages update the recent offer, and a booking UUID page clears it and tracks
 * the purchase. Navigating to a booking link opens AddBookingActivity for a result, whose booking
 * is stored in the view model and then changes back navigation and success card visibility. Cookie
 * sync subscriptions sit in a CompositeDisposable that onStop clears, and checkoutSyncPending lets
 * onStart restart an interrupted sync.
 */
package com.brarivia.brarivia.ui.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.analytics.AnalyticsMapper
import app.databinding.CheckoutActivityBinding
import app.deeplink2.BookingHandler
import app.deeplink2.CheckoutHandler
import app.deeplink2.DeepLink
import app.deeplink2.LinkRequest
import app.extensions.millisToSeconds
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import app.monitoring3.Monitoring
import com.brarivia.brarivia.AdjustTracker
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.notifications.airship.AirshipEvent
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import com.brarivia.brarivia.ui.booking.add.AddBookingActivity
import com.brarivia.brarivia.util.PlayReviewProvider
import config.BackendConfigManager
import config.BackendEnvironment
import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import customtabs.CustomTabsDealer
import io.reactivex.disposables.CompositeDisposable
import com.brarivia.brarivia.ui.HiltActivity

/**
 * Suppresses the lint warning raised because setupWebView turns JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
class CheckoutActivityV2 : HiltActivity() {
    override fun inject(component: Any) = (component as CheckoutInjector).injectActivity(this)

    /**
     * Assigned in setupWebView during onCreate, which always runs before the bind in onResume
     * reads it.
     */
    lateinit var customTabsDealer: CustomTabsDealer
    /**
     * Must be set before setupToolbar runs in onCreate, or the lateinit access throws.
     */
    lateinit var backendConfigManager: BackendConfigManager

    private val playReviewProvider: PlayReviewProvider by viewModels()
    private val checkoutViewModel: CheckoutViewModel by viewModels()
    /**
     * Stays null when the intent has no "uri" extra; loadCheckoutPage then only reports an error
     * to Monitoring.
     */
    private var checkoutUrl: String? = null
    /**
     * Last reported keyboard state, so the layout listener calls its callback only when the state
     * flips.
     */
    private var keyboardVisible = false
    private lateinit var binding: CheckoutActivityBinding
    private val disposables = CompositeDisposable()
    /**
     * True from the start of a cookie sync until it errors or completes; if onStop drops the
     * subscription first, it stays true so onStart can retry.
     */
    private var checkoutSyncPending = false

    override fun getScreenName(): String = "checkout_webview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckoutActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: checkoutUrl must be read and the WebView clients installed before
        // loadCheckoutPage, and the binding must be inflated before any of them touch views.
        readIntentExtras(intent)
        setupWebView()
        setupToolbar()
        startLoadingAnimation()
        // Hides the success card while the keyboard is open, but only once a booking exists;
        // before that the card's visibility is left alone.
        observeKeyboardVisibility {
            if (checkoutViewModel.hasBooking()) {
                binding.successCard.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
        }
        loadCheckoutPage()
    }

    override fun onActivityResult(requestCode: Int, responseCode: Int, data: Intent?) {
        // 2816 must match the request code used in launchBookingForResult; any other result goes
        // to the superclass.
        if (requestCode == 2816 && responseCode == RESULT_OK) {
            // If the result has no "booking_result" extra, the let block below runs only when
            // getBooking returns non-null.
            checkoutViewModel.setBooking(data?.getParcelableExtra("booking_result"))
            checkoutViewModel.getBooking()?.let { booking ->
                showSpinner()
                AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.CheckoutSuccess, AnalyticsMapper.bookingParams(booking))
                AirshipEvent.logEvent(AirshipEvent.Event.CheckoutSuccess, AnalyticsMapper.bookingObjectParams(booking))
                AnalyticsTracker.trackCheckoutSuccess(booking.offer?.providerId)
            }
        } else {
            super.onActivityResult(requestCode, responseCode, data)
        }
    }

    override fun onBackPressed() = handleBackPress()

    override fun onStart() {
        super.onStart()
        // size() == 0 avoids a second concurrent sync; after onStop's clear() the container is
        // empty, so an interrupted sync restarts here.
        if (checkoutSyncPending && disposables.size() == 0) {
            loadCheckoutPage()
        }
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but keeps the container usable for later addTo calls.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        customTabsDealer.unbind()
    }

    override fun onResume() {
        super.onResume()
        customTabsDealer.bind(this)
    }

    /**
     * Web history is used only before a booking exists; with a booking, back opens that booking
     * instead of finishing, and otherwise the cart is tracked as abandoned.
     */
    private fun handleBackPress() {
        if (!checkoutViewModel.hasBooking() && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (checkoutViewModel.hasBooking()) {
            InstalledBottomBarActivity.openBookingEntity(this, checkoutViewModel.getBooking())
        } else {
            checkoutViewModel.trackAbandonedCart()
            finish()
        }
    }

    private fun readIntentExtras(intent: Intent) {
        intent.extras?.let {
            checkoutUrl = it.getString("uri")
        }
    }

    // Hands links opened in pop-up windows over to a custom tab
    private inner class UrlInterceptingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Empty URLs are not sent to the custom tab.
            if (url.isNotEmpty()) {
                openInCustomTab(Uri.parse(url))
            }

            // Returning false lets the pop-up WebView keep loading the URL too.
            return false
        }
    }

    private fun openInCustomTab(uri: Uri) {
        customTabsDealer.openUrl(this, uri, null)
    }

    private fun loadCheckoutPage() {
        checkoutUrl?.let { urlToLoad ->
            checkoutSyncPending = true
            val checkoutSubscription = checkoutViewModel.syncCheckoutCookies(urlToLoad)
                .subscribeBy(
                    {
                        // The error path resets the flag, so onStart does not retry a failed sync.
                        checkoutSyncPending = false
                        it.printStackTrace()
                        Monitoring.onMonitoring(MonitoringEvent(
                            message = "Failed to load Checkout page url",
                            level = EventLevel.Checkout,
                            tags = listOf("error"),
                            customData = mapOf("url" to checkoutUrl.orEmpty())
                        ))
                    },
                    {
                        checkoutSyncPending = false
                        // post queues loadUrl on the WebView's message queue, so it runs on the UI
                        // thread whichever thread completes the sync.
                        binding.webView.post {
                            binding.webView.loadUrl(urlToLoad)
                        }
                    }
                )
            // The subscription is added to disposables, which onStop clears, so a sync still
            // running when the activity stops is dropped and started again in onStart.
            checkoutSubscription.addTo(disposables)
        } ?: run {
            // Reached only when checkoutUrl is null.
            Monitoring.onMonitoring(MonitoringEvent(
                message = "Checkout url is not valid",
                level = EventLevel.Checkout,
                tags = listOf("error"),
                customData = mapOf("url" to checkoutUrl.orEmpty())
            ))
        }
    }

    private fun observeKeyboardVisibility(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
        binding.webviewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            // Example: root height 2000 and visible bottom 1400 give a difference of 600, above
            // 300, so the keyboard counts as shown; a bottom of 1900 gives 100 and counts as
            // hidden.
            val r = Rect()
            binding.webviewContainer.getWindowVisibleDisplayFrame(r)
            val height = binding.webviewContainer.rootView.height
            val heightDiff = height - r.bottom

            // The keyboard counts as shown when it covers more than 15% of the screen
            if (heightDiff > height * 0.15) {
                if (!keyboardVisible) {
                    keyboardVisible = true
                    onKeyboardVisibilityChanged.invoke(true)
                }
            } else {
                if (keyboardVisible) {
                    keyboardVisible = false
                    onKeyboardVisibilityChanged.invoke(false)
                }
            }
        }
    }

    private fun startLoadingAnimation() {
        // The blinking animation runs until onPageFinished clears it and hides the skeleton.
        binding.loadingSkeleton.root.animation = AnimationUtils.loadAnimation(this, R.anim.blink)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val environment = backendConfigManager.getEnvironment()
        // Only TEST, DEV and CUSTOM environments show their description as the toolbar subtitle.
        if (environment.type == BackendEnvironment.Type.TEST || environment.type == BackendEnvironment.Type.DEV || environment.type == BackendEnvironment.Type.CUSTOM) {
            binding.toolbar.subtitle = environment.description
        }
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
    }

    private fun setupWebView() {
        customTabsDealer = CustomTabsDealer()
        // Multiple-window support is needed for onCreateWindow below to be called.
        binding.webView.settings.setSupportMultipleWindows(true)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The new WebView is handed back through the transport message so the engine loads
                // the pop-up into it; it is never added to the layout.
                val newWebView = WebView(view.context)
                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                newWebView.webViewClient = UrlInterceptingWebViewClient()
                return true
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Set on each page start; onPageFinished subtracts it, so a finish without a start
            // measures from zero.
            private var pageStartTime: Long = 0L
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStartTime = System.currentTimeMillis()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val loadingDurationMillis = System.currentTimeMillis() - pageStartTime
                // Every finished page, not just the first, hides the skeleton and shows the
                // WebView.
                binding.loadingSkeleton.root.clearAnimation()
                binding.loadingSkeleton.root.setGone(true)
                binding.webView.setVisible(true)
                val checkoutLink = CheckoutHandler().parse(LinkRequest(Uri.parse(url)))
                // A checkout or payment page is saved as the recent offer, while a booking UUID
                // page means the purchase finished, so the offer is removed and the cart tracked
                // as purchased.
                if (checkoutLink is DeepLink.CheckoutLink || checkoutLink is DeepLink.PaymentLink) {
                    checkoutViewModel.updateRecentOffer(url.toString())
                }
                val bookingLink = BookingHandler().parse(LinkRequest(Uri.parse(url)))
                if (bookingLink is DeepLink.Booking.Uuid) {
                    checkoutViewModel.removeRecentOffer()
                    checkoutViewModel.trackPurchasedCart()
                }
                Monitoring.onMonitoring(MonitoringEvent(
                    message = "Checkout page loaded successfully",
                    level = EventLevel.Checkout,
                    tags = listOf("show"),
                    durations = mapOf(
                        "loading_time" to loadingDurationMillis.millisToSeconds()
                    ),
                    customData = mapOf("url" to url.orEmpty())
                ))
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request is left to the WebView to load.
                request ?: return false
                // Review info is prefetched on every navigation, before the link is checked.
                playReviewProvider.prefetchReviewInfo()
                val possibleBookingLink = BookingHandler().parse(LinkRequest(request.url))
                // The booking screen is opened for a result, but false is still returned so the
                // WebView also loads the link.
                if (possibleBookingLink is DeepLink.Booking.Uuid) {
                    launchBookingForResult(possibleBookingLink)
                }

                return false
            }

        }
        binding.webView.settings.javaScriptEnabled = true
        // Lets scripts open windows without a user gesture, which routes them to onCreateWindow.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
    }

    private fun showSpinner() {
        binding.successCard.visibility = View.VISIBLE
    }

    private fun launchBookingForResult(link: DeepLink.Booking) {
        startActivityForResult(AddBookingActivity.createIntent(this, link), 2816)
    }

    companion object {
        /**
         * The url goes under the "uri" key that readIntentExtras reads.
         */
        fun start(context: Context, url: String, offerId: String) {
            val intent = Intent(context, CheckoutActivityV2::class.java).apply {
                putExtra("uri", url)
                putExtra("BUNDLE_KEY_OFFER_ID", offerId)
            }
            context.startActivity(intent)
        }
    }
}
