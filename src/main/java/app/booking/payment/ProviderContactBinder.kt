/*
 * Fills the provider contact card: a fixed title and description, a tappable booking id, and phone
 * and email buttons that appear only when the provider has them. bind sets the default texts first
 * and then calls the helpers in order. showProviderMessage must run after the default description
 * because it replaces that text when the provider's short name is known. Taps go to the owner
 * through the three constructor callbacks, and the copy callback receives the external booking id.
 */
package app.booking.payment

import android.graphics.Typeface
import android.view.View
import app.databinding.CustomerServiceBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.local.model.BookingEntity

class ProviderContactBinder(
    private val binding: CustomerServiceBinding,
    private val callSupportClicked: () -> Unit,
    private val emailSupportClicked: () -> Unit,
    private val copyIdClicked: (externalBookingId: String) -> Unit,
) {

    /**
     * A null id hides the view, but the text is still written; a tap forwards only a non-null id
     * to copyIdClicked.
     */
    private fun showBookingId(externalBookingId: String?) {
        binding.customerServiceIdTextView.visibility = if (externalBookingId == null) View.GONE else View.VISIBLE
        binding.customerServiceIdTextView.text =
            binding.root.context.getString(R.string.booking_id) + ": $externalBookingId"
        with(binding.customerServiceIdTextView) {
            // Passes the current typeface and adds only bold, so the font family from the layout
            // is kept.
            setTypeface(typeface, Typeface.BOLD)
            setOnClickListener {
                externalBookingId?.let {
                    copyIdClicked(it)
                }
            }
        }
    }

    /**
     * The phone button and its divider always share visibility, so the divider never shows without
     * the button. The callback receives no number, so the owner must look it up itself.
     */
    private fun showPhone(entity: BookingEntity) {
        val phoneNumber = entity.bookingDetails.provider?.phoneNumber
        if (phoneNumber == null) {
            binding.callUsButton.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        } else {
            binding.callUsButton.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
        }
        binding.callUsButton.text = phoneNumber
        binding.callUsButton.setOnClickListener {
            callSupportClicked()
        }
    }

    /**
     * Works the same way as showPhone, for the email button and its own divider.
     */
    private fun showEmail(entity: BookingEntity) {
        val email = entity.bookingDetails.provider?.email
        if (email == null) {
            binding.emailButton.visibility = View.GONE
            binding.dividerViewEmail.visibility = View.GONE
        } else {
            binding.emailButton.visibility = View.VISIBLE
            binding.dividerViewEmail.visibility = View.VISIBLE
        }
        binding.emailButton.text = email
        binding.emailButton.setOnClickListener {
            emailSupportClicked()
        }
    }

    private fun showProviderMessage(entity: BookingEntity) {
        // Without a provider short name, the generic description set in bind stays in place.
        entity.bookingDetails.provider?.shortName?.let { providerShortName ->
            binding.customerServiceDescriptionTextView.text = binding.root.context.getString(
                R.string.post_booking_provider_contact_message,
                providerShortName,
            )
        }
    }

    /**
     * Resets the title and description on every bind, so a provider message from an earlier bind
     * does not linger.
     */
    fun bind(bookingEntity: BookingEntity) {
        with(binding) {
            customerServiceTitleTextView.text = binding.root.context.getString(
                R.string.post_booking_contact_provider_cta,
            )
            customerServiceDescriptionTextView.text = binding.root.context.getString(
                R.string.customer_service_eb_description,
            )
        }
        showBookingId(bookingEntity.bookingDetails.externalBookingId)
        showPhone(bookingEntity)
        showEmail(bookingEntity)
        showProviderMessage(bookingEntity)
    }
}
