/*
 * Runs a full-screen map search that hosts the Compose MapScreen and turns view-model events into
 * detail screens, filter sheets, likes and analytics. onCreate starts event collection, then sets
 * the edge-to-edge content, then registers back handling. Both the back button and the map's up
 * action go through returnAndFinish, which returns the view model's criteria under "searchQuery".
 * The companion builds the launch intent and reads that result back.
 */
package com.brarivia.brarivia.ui.map

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import com.brarivia.brarivia.model.OfferTransitionSource
import com.brarivia.brarivia.model.SearchQuery
import com.brarivia.brarivia.model.search.SearchResult
import com.brarivia.brarivia.ui.details.OfferDetailsActivity
import com.brarivia.brarivia.ui.gallery.LikeOfferHandler
import com.brarivia.brarivia.ui.search.FilterBottomSheet

import analytics3.Analytics

import app.map.composable.MapScreen

import app.theme.Card

import tracking.ActionType
import analytics.model.MarkerType
import tracking.ScreenSource
import tracking.SelectionEvent
import tracking.SelectionPayload

import app.trips3.TripLikeApi

import app.analytics.CsvUtils

class MapScreenActivity : MapScreenActivityBase() {

  private val viewModel by viewModels<MapScreenViewModel>()

  /**
   * Built on the first LikeOffer event and reads tripsInteractor at that moment, so
   * tripsInteractor must be assigned before the first like or the lateinit access throws. A
   * network failure shows a short snackbar on the content root.
   */
  private val gallery by lazy { LikeOfferHandler(this, likeListener = { }, getRootView = { findViewById(android.R.id.content) }, internetConnectionError = { Snackbar.make(findViewById<View>(android.R.id.content)!!, R.string.network_error_message, Snackbar.LENGTH_SHORT).show() }, tripsInteractor = tripsInteractor) }

  /**
   * The sheet works on SearchQuery, so the criteria are converted on the way in and the returned
   * query is converted back before being pushed into the view model.
   */
  private fun showSearch(searchCriteria: SearchCriteria) {
    FilterBottomSheet.newInstance(SearchCriteria.toSearchQuery(searchCriteria)) { srchQuery ->
      viewModel.setCriteria(SearchCriteria.fromSearchQuery(srchQuery))
    }.show(supportFragmentManager, FilterBottomSheet.TAG)
  }

  override fun getScreenName(): String = "mapsearch"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Lets content draw behind the status and navigation bars; together with the transparent bar
    // colours below, the map fills the whole window.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // Collection starts here but only runs while the activity is at least STARTED.
    observeEvents()

    setContent {

      Card {

        val systemUiController = rememberSystemUiController()
        val useDarkIcons = !isSystemInDarkTheme()

        // Transparent system bars; dark icons unless the system is in dark mode
        DisposableEffect(systemUiController, useDarkIcons) {
          systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = useDarkIcons)
          onDispose { }
        }

        Box(
          modifier = Modifier.fillMaxSize()
        ) {

          MapScreen(
            viewModel = viewModel,
            navigateUp = {
              returnAndFinish()
            }
          )
        }
      }

    }

    // The callback is enabled and tied to this activity's lifecycle, so back always returns a
    // result instead of only finishing.
    registerBackHandler()
  }

  private fun registerBackHandler() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        returnAndFinish()
      }
    })
  }

  private fun observeEvents() {
    // Collection suspends while the activity is below STARTED, resumes when it starts again and is
    // cancelled when the lifecycle is destroyed.
    lifecycleScope.launchWhenStarted {
      viewModel.events.collect {

        when (it) {
          is MapEvent.OpenOffer -> {
            // Every detail parameter is taken from the event's criteria; child ages are turned
            // into strings and joined with CsvUtils.joinCsv.
            OfferDetailsActivity.IntentBuilder(this@MapScreenActivity)
              .offerId(it.offerId)
              .searchQuery(SearchCriteria.toSearchQuery(it.searchCriteria))
              .dates(
                it.searchCriteria.travelDate.checkin,
                it.searchCriteria.travelDate.checkout
              )
              .adultsCount(it.searchCriteria.guests.adults)
              .childrenCount(it.searchCriteria.guests.children)
              .childrenAges(CsvUtils.joinCsv(it.searchCriteria.guests.childrenAges.map { age -> age.toString() }))
              .searchId(it.searchId)
              .viewPort(it.viewport)
              .clickoutTrackValue("search")
              .transition(OfferTransitionSource.SEARCH)
              .start()
          }
          is MapEvent.LikeOffer -> {
            // The like goes through the shared handler with the "mapsearch" source and is then
            // logged as a Like marker selection.
            gallery.likeOffer(it.offer.offer, "mapsearch")
            logMapSelection(ActionType.Click, MarkerType.Like, it.offer.id)
          }
          is MapEvent.OpenFilter -> showSearch(it.searchCriteria)
          is MapEvent.MarkerClick -> {
            logMapSelection(ActionType.Click, MarkerType.MarkerPin, it.offerId)
          }
        }
      }
    }
  }

  lateinit var tripsInteractor: TripLikeApi

  /**
   * Reports one selection to two sinks, Analytics.generic and AnalyticsTracker, both with the Map
   * screen source; a null marker is passed on as a null name.
   */
  private fun logMapSelection(
    actionType: ActionType,
    marker: MarkerType?,
    offerId: String?
  ) {
    val screenSource = ScreenSource.Map

    Analytics.generic(
      SelectionPayload(
        type = screenSource,
        action = actionType
      ),
      SelectionEvent(
        markerType = marker,
        referencedId = offerId
      )
    )

    AnalyticsTracker.trackLoginEvent(
      screenSource.name,
      actionType.name,
      marker?.name,
      offerId
    )
  }

  private fun returnAndFinish() {
    // The criteria go into the result under the same "searchQuery" key that getSearchCriteria
    // reads.
    val ret = Intent()
    ret.putExtra("searchQuery", viewModel.getSearchCriteria())
    setResult(Activity.RESULT_OK, ret)
    finish()
  }

  companion object {
    fun createIntent(
      activity: Activity,
      searchQuery: SearchQuery,
      viewPort: SearchResult.ViewPort?
    ): Intent {
      // Viewport extras are added only when a viewport is given, and each corner coordinate may
      // still be null on its own.
      return Intent(activity, MapScreenActivity::class.java).apply {
        putExtra("searchQuery", searchQuery)
        viewPort?.let {
          putExtra("view_port_sw_lat", viewPort.sw?.lat)
          putExtra("view_port_sw_lng", viewPort.sw?.lng)
          putExtra("view_port_ne_lat", viewPort.ne?.lat)
          putExtra("view_port_se_lng", viewPort.ne?.lng)
        }
      }
    }

    fun getSearchCriteria(intent: Intent?): SearchCriteria? {
      return when {
        // On API 33 and later the typed getParcelableExtra overload is used; older versions use
        // the untyped one. A null intent yields null on both paths.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
          intent?.getParcelableExtra("searchQuery", SearchCriteria::class.java)
        }
        else -> {
          intent?.getParcelableExtra<SearchCriteria>("searchQuery")
        }
      }
    }
  }
}
