/*
 * Takes booking details from the launching intent or the form, runs one lookup through
 * BookingLookup, and returns the found booking to the caller. Both the form's submit callback and
 * the intent path end in lookUp. lookUp shows loading, delivers the result on the main thread, and
 * either finishes with the booking or shows the mapped error. Subscriptions live in one
 * CompositeDisposable that is cleared on destroy.
 */
package com.brarivia.brarivia.ui.booking.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityAddBookingBinding
import app.deeplink2.DeepLink
import com.brarivia.brarivia.data.local.model.BookingEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import javax.inject.Inject
import com.brarivia.brarivia.ui.HiltActivity

/**
 * Adds a booking to the user's list, either from a booking link (by uuid, or by last name and
 * booking code filled into the form) or by the last name and code the user types. On success the
 * booking goes back to the caller under "booking_result" with RESULT_OK.
 */
class AddBookingActivity : HiltActivity() {

    /**
     * The cast throws if the generated component does not implement AddBookingInjector.
     */
    override fun inject(component: Any) = (component as AddBookingInjector).injectAddBookingActivity(this)

    @Inject
    lateinit var bookingLookup: BookingLookup

    private lateinit var binding: ActivityAddBookingBinding
    private lateinit var form: AddBookingForm
    private val disposables = CompositeDisposable()

    override fun getScreenName(): String = "add_booking"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The form calls back with the typed last name and code, which run the same lookup as a
        // link.
        form = AddBookingForm(binding) { lastName, pin -> findBooking(lastName, pin) }
        render(AddBookingIdleState)

        val extras = intent.extras
        val uuid = extras?.getString(EXTRA_UUID)
        val lastName = extras?.getString(EXTRA_LAST_NAME)
        val pin = extras?.getString(EXTRA_PIN)
        // A uuid wins over a last name and code. Without a uuid or a full pair, the form starts
        // empty with focus on the last name.
        when {
            uuid != null -> {
                // A uuid link needs no input: only the big spinner shows while it loads.
                form.showForm()
                lookUp(bookingLookup.getBookingByUuid(uuid))
            }
            lastName != null && pin != null -> {
                // Filled first so the form holds the link's values when an error shows.
                form.fillForm(lastName, pin)
                findBooking(lastName, pin)
            }
            else -> form.focusLastName()
        }
    }

    override fun onDestroy() {
        // Disposing here stops a late result from calling finish or render on a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    private fun findBooking(lastName: String, pin: String) {
        lookUp(bookingLookup.findBookingByLastNameAndPin(lastName, pin))
    }

    private fun lookUp(booking: io.reactivex.Single<BookingEntity>) {
        render(AddBookingLoadingState)
        // Results are moved to the main thread before they touch the form.
        booking
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { finishWithBooking(it) },
                onError = { render(AddBookingErrorState(errorType(it))) },
            )
            .addTo(disposables)
    }

    /**
     * The idle state changes nothing. The error state carries NOT_FOUND for an HTTP 404 and
     * GENERIC for anything else, such as a 500 or a network failure.
     */
    private fun render(state: AddBookingState) {
        when (state) {
            AddBookingIdleState -> Unit
            AddBookingLoadingState -> form.showLoading()
            is AddBookingErrorState -> form.showError(state.error)
        }
    }

    private fun finishWithBooking(booking: BookingEntity) {
        // The booking goes back as a parcelable under booking_result.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_BOOKING_RESULT, booking))
        finish()
    }

    companion object {
        const val EXTRA_BOOKING_RESULT = "booking_result"
        private const val EXTRA_UUID = "booking_uuid"
        private const val EXTRA_LAST_NAME = "booking_last_name"
        private const val EXTRA_PIN = "booking_pin"

        /** A 404 means no booking matches; anything else is a generic failure. */
        private fun errorType(error: Throwable): AddBookingErrorType =
            if (error is HttpException && error.code() == 404) AddBookingErrorType.NOT_FOUND
            else AddBookingErrorType.GENERIC

        /**
         * An Empty link adds no extras and so opens the empty form. A pair with a null part also
         * falls back to it, since getString then returns null.
         */
        fun createIntent(context: Context, link: DeepLink.Booking): Intent =
            Intent(context, AddBookingActivity::class.java).apply {
                when (link) {
                    is DeepLink.Booking.Uuid -> putExtra(EXTRA_UUID, link.uuid)
                    is DeepLink.Booking.LastNameAndPin -> {
                        putExtra(EXTRA_LAST_NAME, link.bookingLastName)
                        putExtra(EXTRA_PIN, link.bookingPin)
                    }
                    DeepLink.Booking.Empty -> Unit
                }
            }
    }
}
