/*
 * Shows a booking's cancellation flow in a WebView and reports the outcome to the starting
 * fragment as an activity result. onCreate takes bookingId from the intent and passes it to
 * CancellationViewModel.cancelReservation. The state collector loads the page URL once the state
 * becomes Initialized. The WebViewClient brackets each page load with confirm and reset. It also
 * sends links, classified by CancellationLinkResolver, to native handling that finishes with
 * RESULT_OK, sometimes with an extra holding the link. Back and toolbar navigation both go through
 * handleExit, which picks the result from the current view-model state.
 */
package com.brarivia.brarivia.ui.booking.cancellation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.DismissedState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.Error as ErrorState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.IdleState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.Initialized as InitializedState
import com.brarivia.brarivia.ui.booking.cancellation.CancellationState.ConfirmedState
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BookingCancellationBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.brarivia.brarivia.ui.HiltActivity

@AndroidEntryPoint
class BookingCancellationActivity : HiltActivity() {
    override fun inject(component: Any) = (component as CancellationInjector).injectActivity(this)

    private lateinit var binding: BookingCancellationBinding
    private val disposables = CompositeDisposable()
    private val cancellationViewModel by viewModels<CancellationViewModel>()
    private val urlParser = CancellationLinkResolver()

    companion object {
        // Starts this screen for a result with request code 1001, so the result comes back to that
        // fragment. The "bookingId" key must match the one read in loadBookingFromIntent.
        fun start(
            fragment: Fragment,
            bookingId: String,
        ) {
            val intent =
                Intent(
                    fragment.requireContext(),
                    BookingCancellationActivity::class.java,
                ).apply {
                    putExtra("bookingId", bookingId)
                }
            fragment.startActivityForResult(intent, 1001)
        }
    }

    override fun getScreenName(): String = "checkout_webview"

    /**
     * super is not called, so leaving the screen depends entirely on handleExit. In ConfirmedState
     * a back press does nothing.
     */
    override fun onBackPressed() {
        handleExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookingCancellationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner starts before any URL exists and stays until onPageFinished clears it.
        // setupWebView runs before setupViewModel so the client is attached before the first
        // loadUrl.
        showLoading()
        setupWebView()
        setupToolbar()
        setupViewModel()
        loadBookingFromIntent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A root_item selection is consumed with no further action.
        if (item.itemId == R.id.root_item) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        disposables.dispose()
    }

    /**
     * Idle, Initialized and Dismissed states finish with RESULT_OK, and Error finishes with
     * RESULT_CANCELED. ConfirmedState keeps the activity open.
     */
    private fun handleExit() {
        when (cancellationViewModel.state.value) {
            is IdleState,
            is InitializedState,
            is DismissedState,
            -> {
                setResult(RESULT_OK)
                finish()
            }
            is ErrorState -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            is ConfirmedState -> {}
        }
    }

    private fun loadBookingFromIntent() {
        intent?.getStringExtra("bookingId")?.let {
            cancellationViewModel.cancelReservation(it)
        } ?: finishActivity(0)
    }

    private fun showLoading() {
        with(binding.swipeRefreshLayout) {
            // Turning off the swipe gesture leaves the spinner under code control only, so the
            // user cannot start a refresh.
            isEnabled = false
            isRefreshing = true
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            handleExit()
        }
    }

    /**
     * JavaScript and script-opened windows are enabled for the cancellation page. Navigation
     * handling comes from the webViewClient property below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = this@BookingCancellationActivity.webViewClient
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
    }

    private fun setupViewModel() {
        // Collection runs only while the activity is started. Only InitializedState acts, by
        // loading its URL, and the other states are handled by the WebView callbacks and
        // handleExit.
        lifecycleScope.launchWhenStarted {
            cancellationViewModel.state.collect { state ->
                when (state) {
                    is ErrorState -> {}
                    is IdleState -> {}
                    is InitializedState -> binding.webView?.loadUrl(state.url)
                    is DismissedState -> {}
                    is ConfirmedState -> {}
                }
            }
        }
    }

    /**
     * Property initializers run when the activity is constructed. This value therefore exists
     * before onCreate calls setupWebView, even though it is declared later. It reads binding only
     * inside its callbacks, after binding is set.
     */
    private val webViewClient =
        object : WebViewClient() {
            override fun onPageFinished(
                view: WebView?,
                url: String?,
            ) {
                super.onPageFinished(view, url)
                // This clears the spinner set by showLoading. reset pairs with confirm in
                // onPageStarted, so together they bracket every page load.
                binding.swipeRefreshLayout.isRefreshing = false
                cancellationViewModel.reset()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Returning true stops the WebView from loading the link because the app handles
                // it. Details and search links finish with an extra, a reservation link finishes
                // with a plain RESULT_OK, and a mail link opens an external viewer while the
                // screen stays open. Other links, and a null request or URL through the == true
                // check, return false so the WebView loads them.
                return request
                    ?.url
                    ?.let { uri ->
                        when (urlParser.resolve(uri)) {
                            is CancellationLinkResolver.ResolvedLink.DetailsLink -> {
                                cancellationViewModel.dismiss()
                                setDetailsResult(uri)
                                true
                            }
                            is CancellationLinkResolver.ResolvedLink.ReservationLink -> {
                                cancellationViewModel.dismiss()
                                setResult(RESULT_OK)
                                finish()
                                true
                            }
                            is CancellationLinkResolver.ResolvedLink.SearchLink -> {
                                cancellationViewModel.dismiss()
                                setSearchResult(uri)
                                true
                            }
                            is CancellationLinkResolver.ResolvedLink.MailLink -> {
                                cancellationViewModel.dismiss()
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                true
                            }
                            else -> false
                        }
                    } == true
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                cancellationViewModel.confirm()
            }

            // This also catches URL changes that never pass through shouldOverrideUrlLoading. An
            // ignored link only dismisses. A reservation link finishes with RESULT_OK, and any
            // other URL goes to the default handling. A null url gives Unit.
            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean,
            ) = url?.let {
                val uri = Uri.parse(url)
                when (urlParser.resolve(uri)) {
                    is CancellationLinkResolver.ResolvedLink.IgnoredLink -> {
                        cancellationViewModel.dismiss()
                    }
                    is CancellationLinkResolver.ResolvedLink.ReservationLink -> {
                        cancellationViewModel.dismiss()
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> super.doUpdateVisitedHistory(view, url, isReload)
                }
            } ?: Unit
        }

    /**
     * The caller receives the link as a string under "navigateToDetails", together with RESULT_OK.
     */
    private fun setDetailsResult(uri: Uri) {
        val resultIntent =
            Intent().apply {
                putExtra("navigateToDetails", uri.toString())
            }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Same as setDetailsResult, but the link goes under the "navigateToSearch" key.
     */
    private fun setSearchResult(uri: Uri) {
        val resultIntent =
            Intent().apply {
                putExtra("navigateToSearch", uri.toString())
            }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
