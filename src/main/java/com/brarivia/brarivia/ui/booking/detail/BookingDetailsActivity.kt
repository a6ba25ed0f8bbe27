/*
 * Hosts the booking details screen. It reads a booking id string from the launch intent under
 * "BOOKING_ID" and hands it to a BookingDetailsFragment placed in the fragment container as the
 * "bookingId" argument.
 */
package com.brarivia.brarivia.ui.booking.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.Ids
import app.databinding.BookingDetailsBinding
import bookingdetails.BookingDetailsFragment

class BookingDetailsActivity : BookingDetailsBaseActivity() {
    private lateinit var binding: BookingDetailsBinding

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the extra is absent, and the null is passed into the fragment
        // arguments unchanged.
        val bookingId = intent.getStringExtra("BOOKING_ID")

        // On recreation the fragment manager restores the existing fragment, so adding only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            val fragmentArgs = bundleOf(
                "bookingId" to bookingId
            )

            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    Ids.fragmentContainer,
                    BookingDetailsFragment::class.java,
                    fragmentArgs,
                    null
                )
            }
        }
    }
}
