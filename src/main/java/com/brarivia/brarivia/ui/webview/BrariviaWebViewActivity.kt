/*
 * Shows a web page whose address and title come from the launching intent. Before the first load,
 * the view model's cookie sync must complete; only then is the URL loaded, and that pending work
 * sits in a disposable bag that onStop clears and onRestart refills if nothing has loaded. Pages
 * that open a new window have that window's address sent to a custom tab, and a history entry
 * matching a submitted-review path closes the screen and shows the review result. A non-zero
 * booking id extra drives both the result screen and the analytics events.
 */
package com.brarivia.brarivia.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.viewModels

import analytics3.Analytics

import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.booking.review.InAppReviewResultActivity

import customtabs.CustomTabsDealer

import app.databinding.WebViewBinding

import app.extensions.animateShow
import app.extensions.setGone

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import monitoring.model.EventLevel
import monitoring.model.MonitoringEvent

import app.monitoring3.Monitoring.onMonitoring

import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload
import com.brarivia.brarivia.ui.HiltActivity

@SuppressLint("SetJavaScriptEnabled")
class BrariviaWebViewActivity : HiltActivity() {

    /**
     * Expects the component to be a WebViewInjector; any other type fails the cast.
     */
    override fun inject(component: Any) = (component as WebViewInjector).injectActivity(this)

    private val viewModel: BrariviaWebViewModel by viewModels()
    /**
     * Created in setupWebView during onCreate, so it exists before onResume binds it.
     */
    private lateinit var customTabsDealer: CustomTabsDealer

    /**
     * Cleared, not disposed, in onStop, so the same bag can hold a restarted sync after onRestart.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private lateinit var binding: WebViewBinding

    private var url: String? = null
    private var title: String? = null

    /**
     * Back navigation first walks back through the page's own history and closes the screen only
     * once no earlier page is left.
     */
    private fun goBackOrFinish() {
        when {
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
            }
            else -> {
                finish()
            }
        }
    }

    override fun getScreenName() = "checkout_webview"

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: extras must be read before the toolbar uses the title and loadPage uses
        // the URL, and the web clients must be set before the page starts loading.
        readExtras(intent)
        setupWebView()
        setupToolbar()
        startLoadingAnimation()
        loadPage()
    }

    private fun readExtras(intent: Intent) {
        // With no extras, url and title stay null, so loadPage only reports an invalid URL.
        intent.extras?.run {
            url = getString("uri")
            title = getString("title")
        }
    }

    private fun openCustomTab(uri: Uri) {
        customTabsDealer.openUrl(this@BrariviaWebViewActivity, uri, null)
    }

    private fun loadPage() {
        // The URL is loaded only after the view model's cookie sync completes; on error nothing is
        // loaded, and the failure is logged and reported to monitoring.
        url?.let { currentUrl ->
            viewModel.syncCheckoutCookies(currentUrl)
                .subscribeBy(
                    onError = { err ->
                        err.printStackTrace()
                        onMonitoring(
                            MonitoringEvent(
                                message = "Failed to load web url",
                                level = EventLevel.Checkout,
                                tags = listOf("error"),
                                customData = mapOf("url" to (url ?: ""))
                            )
                        )
                    },
                    onComplete = {
                        binding.webView.post {
                            // post queues loadUrl on the view's UI thread, whichever thread
                            // signalled completion.
                            binding.webView.loadUrl(currentUrl)
                        }
                    }
                )
                .addTo(disposables)
        } ?: run {
            onMonitoring(
                MonitoringEvent(
                    message = "Url is not valid",
                    level = EventLevel.Checkout,
                    tags = listOf("error"),
                    customData = mapOf("url" to (url ?: ""))
                )
            )
        }
    }

    /**
     * Called once the page reports a submitted review: closes this screen and shows the
     * review result for the booking, or a success toast when no booking id was passed.
     */
    private fun showReviewResult() {
        // finish only schedules closing the screen, so the code after it still runs.
        finish()
        // Bundle.getInt yields 0 when the key is missing or holds null, which launch stores when
        // no bookingId is given, so 0 selects the toast.
        intent.extras?.getInt("KEY_BOOKING_ID")?.also {
            val bookingId = it
            if (bookingId != 0) {
                InAppReviewResultActivity.start(
                    context = this@BrariviaWebViewActivity,
                    bookingId = bookingId
                )
            } else {
                Toast.makeText(
                    this@BrariviaWebViewActivity,
                    getString(R.string.app_review_submission_success_message),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    private fun startLoadingAnimation() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.blink)
        // Blinks until onPageFinished hides the skeleton.
        binding.webViewLoadingSkeleton.root.animation = anim
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            goBackOrFinish()
        }
    }

    private fun setupWebView() {
        customTabsDealer = CustomTabsDealer()
        // Together with letting scripts open windows automatically, this routes window.open calls
        // to onCreateWindow.
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView, isDialog: Boolean,
                isUserGesture: Boolean, resultMsg: Message
            ): Boolean {
                // The new WebView is never added to the layout. It is handed back through the
                // transport message so the page's request targets it, and its navigation is what
                // gets forwarded to a custom tab.
                val newWebView = WebView(view.context)
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(View: WebView, url: String): Boolean {
                        if (url.isNotEmpty()) {
                            openCustomTab(Uri.parse(url))
                        }
                        // Returning false lets the hidden WebView load the URL as well as the
                        // custom tab.
                        return false
                    }
                }
                return true
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // The page shown after a review was submitted
                url?.apply {
                    // Matches any URL containing a path such as reviews/123/submitted; each
                    // matching history update calls showReviewResult.
                    if (Regex("reviews/.+/submitted").containsMatchIn(this)) {
                        showReviewResult()
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page; the first call swaps the blinking skeleton for
                // the web view.
                binding.webViewLoadingSkeleton.root.setGone(true)
                binding.webView.animateShow(true)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
        // Enable JavaScript
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
    }

    override fun onResume() {
        super.onResume()
        // Bound here and unbound in onPause, so the binding lasts only while the screen is in the
        // foreground.
        customTabsDealer.bind(this@BrariviaWebViewActivity)

        // Track in-app review impression screen event
        trackReviewEvent(ActionType.Show, null, null)
    }

    override fun onPause() {
        super.onPause()
        customTabsDealer.unbind()
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes a cookie sync still running, so its loadUrl never happens; onRestart
        // covers that case.
        disposables.clear()
    }

    override fun onRestart() {
        super.onRestart()
        // A cookie sync dropped in onStop is started again when nothing has loaded yet.
        if (url != null && binding.webView.url == null) {
            loadPage()
        }
    }

    /**
     * Tracks an in-app review screen analytics event.
     */
    private fun trackReviewEvent(
        actionType: ActionType,
        element: MarkerType?,
        marker: String?,
    ) {
        // Events are sent only when a non-zero booking id was passed, and go both to
        // Analytics.generic and to AnalyticsTracker with the same source and action.
        intent.extras?.getInt("KEY_BOOKING_ID")?.also {
            val bookingId = it
            if (bookingId != 0) {
                val source = ScreenSource.BookingReview
                Analytics.generic(
                    eventData = SelectionPayload(source, actionType),
                    selectionEvent = SelectionEvent(element, marker)
                )

                AnalyticsTracker.trackLoginEvent(source.name, actionType.name, element?.name, marker)
            }
        }
    }

    companion object {

        /**
         * Launches web view with [url] and [title], optionally passing [bookingId]
         */
        fun launch(context: Context, url: String, title: String, bookingId: Int? = null) {
            val intent = Intent(context, BrariviaWebViewActivity::class.java)
            intent.putExtra("uri", url)
            intent.putExtra("title", title)
            // A null bookingId is stored as a null extra, which reads back as 0 and turns off the
            // booking-specific result screen and analytics.
            intent.putExtra("KEY_BOOKING_ID", bookingId)
            context.startActivity(intent)
        }
    }
}
