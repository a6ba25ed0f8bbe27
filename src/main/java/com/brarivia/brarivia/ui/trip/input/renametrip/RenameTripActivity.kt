/*
 * Lets the user rename an existing trip, reusing the create-trip layout with its hint, button and
 * subtitle texts changed for renaming. The trip comes from the launching intent, and its name is
 * prefilled in the text field. The save button, the keyboard Done action and the snackbar retry
 * all send the current text to RenameTripViewModel. The view model's state then drives the screen:
 * Loading shows the progress bar, Error hides it and shows a snackbar, and Success returns
 * RESULT_OK and closes the screen.
 */
package com.brarivia.brarivia.ui.trip.input.renametrip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.ui.trip.input.createtrip.Error as CreateTripError
import app.databinding.ActivityCreateTripBinding
import app.extensions.exhaustive
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.ui.util.data.Lce as Resource

class RenameTripActivity : RenameTripActivityBase() {

  private val viewModel: RenameTripViewModel by viewModels()

  private lateinit var trip: Trip

  private lateinit var binding: ActivityCreateTripBinding

  override fun getScreenName() = "trip_name"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCreateTripBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupToolbar()

    // Must run before setupViews, which reads trip.name; launching without the extra crashes here
    // instead of later.
    trip = intent.extras?.getParcelable(BUNDLE_TRIP)
      ?: throw java.lang.NullPointerException("RenameTripActivity: Trip can't be null")

    // LiveData hands a new observer the latest posted state, so after the activity is recreated
    // the last state is applied again.
    viewModel.getViewState().observe(this) {
      handleViewState(it)
    }

    setupViews()
  }

  /**
   * Maps each Resource state to one UI action.
   */
  private fun handleViewState(resource: Resource<Unit, CreateTripError>) =
    when (resource) {
      is Resource.Success -> finishWithResult()
      is Resource.Error -> showError(resource.error)
      Resource.Loading -> showLoading()
    }.exhaustive

  private fun saveTripName() {
    // Passes the raw text; the blank check and trimming happen in the view model.
    val tripName = binding.createTripEditText.text.toString()
    viewModel.renameTrip(trip, tripName)
  }

  private fun finishWithResult() {
    // The result intent carries no data, so the caller only learns that the rename succeeded.
    setResult(Activity.RESULT_OK, Intent())
    finish()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    // Navigation clicks are still handled, through the listener set in setupViews.
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
  }

  private fun setupViews() = binding.run {
    toolbar.setNavigationOnClickListener(::onNavigationClick)
    createTripButton.setOnClickListener(::onSaveClick)
    createTripEditText.setOnEditorActionListener(::onEditorAction)
    // Select-all, setting the old name and then requesting focus leave the whole name selected, so
    // typing replaces it.
    createTripEditText.setSelectAllOnFocus(true)
    createTripEditText.setText(trip.name)
    createTripEditText.requestFocus()
    createTripEditText.hint = getString(R.string.wl_list_name)
    createTripButton.text = getString(R.string.wl_rename_wishlist)
    titleTextView.setText(R.string.wl_name_subtitle)
  }

  private fun onNavigationClick(view: View) = onBackPressed()

  private fun onSaveClick(view: View) = saveTripName()

  /**
   * Consumes only the Done action; returning false leaves other IME actions to the default
   * handling.
   */
  private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      saveTripName()
      return true
    }
    return false
  }

  private fun showError(error: CreateTripError) {
    // Hidden for both error kinds, since either one ends the request.
    binding.loadingProgressBar.setGone(true)
    when (error) {
      CreateTripError.NETWORK ->
        Snackbar.make(binding.createTripEditText, getString(R.string.network_error_message), Snackbar.LENGTH_SHORT)
          .setAction(getString(R.string.retry)) {
            // Retry rereads the text field, so edits made since the failure are used.
            onRetryClick(it)
          }
          .show()

      // No retry action here, because resending the same blank text would fail again.
      CreateTripError.BLANK_TRIP_NAME ->
        Snackbar.make(binding.createTripEditText, getString(R.string.name_trip), Snackbar.LENGTH_SHORT).show()

    }.exhaustive
  }



  private fun onRetryClick(view: View) = saveTripName()

  private fun showLoading() {
    binding.loadingProgressBar.setVisible(true)
  }

  companion object {

    private const val BUNDLE_TRIP = "trip"

    /**
     * Puts the trip under the key that onCreate reads back.
     */
    fun createIntent(context: Context, trip: Trip): Intent {
      return Intent(context, RenameTripActivity::class.java).apply {
        putExtra(BUNDLE_TRIP, trip)
      }
    }
  }
}
