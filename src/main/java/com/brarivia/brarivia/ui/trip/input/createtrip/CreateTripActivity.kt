/*
 * Screen that asks for a trip name and returns the created Trip to its caller. It observes the
 * view model's state: Loading shows the progress bar, Error hides it and shows a Snackbar, and
 * Success puts the trip into the result intent and finishes. Callers build the launch intent with
 * createIntent. Its dates and guest count are read back in readIntentArguments and passed to the
 * view model. The result is read with getTripFromIntent.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.databinding.ActivityCreateTripBinding
import app.extensions.BundleUtils
import app.extensions.exhaustive
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.ui.util.data.Lce
import java.util.Date

class CreateTripActivity : CreateTripActivityBase() {
    override fun getScreenName() = "trip_name"
    private lateinit var binding: ActivityCreateTripBinding

    private val viewModel: CreateTripViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTripBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupListeners()
        // LiveData gives the latest state to each new observer, so after recreation a stored Error
        // shows its Snackbar again and a stored Success finishes again.
        viewModel.viewState.observe(this) {
            when (it) {
                is Lce.Success -> {
                    finishWithResult(it.data)
                }
                is Lce.Error -> showError(it.error)
                Lce.Loading -> showLoading()
            }.exhaustive
        }
        // Runs on every onCreate, including recreation, so the trip details are set again from the
        // same extras.
        readIntentArguments()
    }

    private fun submitTripName() {
        // The raw text is sent as is; the view model rejects blank input and trims the rest.
        viewModel.createTrip(binding.createTripEditText.text.toString())
    }

    private fun readIntentArguments() {
        intent?.extras?.apply {
            val checkInDate = BundleUtils.getDate(this, CHECK_IN_EXTRA, null)
            val checkOutDate = BundleUtils.getDate(this, CHECK_OUT_EXTRA, null)
            // Uses 2 guests when the extra is missing, the same as the view model's own default.
            val gustCount = this.getInt(GUESTS_COUNT_EXTRA, 2)
            viewModel.setTripDetails(checkInDate, checkOutDate, gustCount)
        }
    }

    private fun finishWithResult(data: Trip?) {
        val intent = Intent()
        intent.putExtra(TRIP_EXTRA, data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.createTripButton.setOnClickListener { submitTripName() }
        // Only the Done action submits and counts as handled; returning false lets other actions
        // keep their default handling.
        binding.createTripEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitTripName()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.createTripEditText.requestFocus()
        binding.createTripEditText.hint = getString(R.string.wl_list_name)
        binding.createTripButton.text = getString(R.string.wl_create_wishlist)
        binding.titleTextView.text = getString(R.string.wl_name_subtitle)
    }

    private fun showError(error: Error) {
        binding.loadingProgressBar.setGone(true)
        when (error) {
            // Retry resubmits whatever text is in the field when tapped, not necessarily the name
            // that failed.
            Error.NETWORK ->
                Snackbar.make(
                    binding.createTripEditText,
                    getString(R.string.network_error_message),
                    Snackbar.LENGTH_SHORT,
                ).setAction(getString(R.string.retry)) { submitTripName() }.show()
            Error.BLANK_TRIP_NAME ->
                Snackbar.make(
                    binding.createTripEditText,
                    getString(R.string.name_trip),
                    Snackbar.LENGTH_SHORT,
                ).show()
        }.exhaustive
    }

    private fun showLoading() {
        binding.loadingProgressBar.setVisible(true)
    }

    companion object {
        private const val TRIP_EXTRA = "trip"
        private const val CHECK_IN_EXTRA = "checkIn"
        private const val CHECK_OUT_EXTRA = "checkOut"
        private const val GUESTS_COUNT_EXTRA = "guestsCount"

        /**
         * Returns null when the intent, its extras or the trip extra is missing, as when the
         * screen closes without a result.
         */
        fun getTripFromIntent(intent: Intent?): Trip? = intent?.extras?.getParcelable(TRIP_EXTRA)

        fun createIntent(context: Context, checkIn: Date?, checkOut: Date?, guests: Int) =
            Intent(context, CreateTripActivity::class.java).apply {
                // Dates are passed as epoch milliseconds, and a null date gives a null extra; the
                // reading side passes null defaults to BundleUtils.getDate.
                putExtra(CHECK_IN_EXTRA, checkIn?.time)
                putExtra(CHECK_OUT_EXTRA, checkOut?.time)
                putExtra(GUESTS_COUNT_EXTRA, guests)
            }
    }
}
