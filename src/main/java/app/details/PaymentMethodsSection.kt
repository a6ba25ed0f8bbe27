/*
 * Shows a booking's payment methods as one comma-separated line of labels plus a row of logo
 * icons, and hides the section and its optional divider when there is nothing to show.
 * showPaymentMethods is the entry point: it maps each method's type to a drawable through
 * iconForType, drops duplicates, and builds one image view per drawable through createIconView.
 * The method can be called again because the logo container is emptied before it is refilled.
 */
package app.details

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.BookingDetails
import app.databinding.PaymentMethodsBinding
import app.databinding.RowPaymentMethodDetailsBinding

class PaymentMethodsSection(
    private val binding: PaymentMethodsBinding,
    private val divider: View?
) {

    /**
     * Inflates a new row from the section's own context without attaching it, sets the drawable,
     * and returns only the image view for the caller to add.
     */
    private fun createIconView(@DrawableRes logo: Int): View {
        val paymentMethodDetailsBinding =
            RowPaymentMethodDetailsBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)
        paymentMethodDetailsBinding.imageView.setImageResource(logo)

        return paymentMethodDetailsBinding.imageView
    }

    @DrawableRes
    private fun iconForType(paymentMethodValue: String?): Int? {
        // Several type strings share one drawable, so the caller's distinct() turns them into a
        // single logo. Unknown or null types give null and are skipped.
        return when (paymentMethodValue) {
            "AMERICAN_EXPRESS" -> R.drawable.ic_pm_amex_svg
            "BANK_DEBIT" -> R.drawable.ic_pm_uberweisung_svg
            "BANK_TRANSFER" -> R.drawable.ic_pm_uberweisung_svg
            "CREDIT_CARD" -> R.drawable.ic_pm_credit_card_svg
            "CREDIT_CARD_1ST_RATE" -> R.drawable.ic_pm_credit_card_svg
            "DINERS_CLUB" -> R.drawable.ic_pm_discover_svg
            "INVOICE" -> R.drawable.ic_pm_invoice_svg
            "MAESTRO" -> R.drawable.ic_pm_maestro
            "MASTERPASS" -> R.drawable.ic_pm_mastercard_svg
            "MASTER_CARD" -> R.drawable.ic_pm_mastercard_svg
            "ONSITE" -> R.drawable.ic_pm_cash_svg
            "PAYPAL" -> R.drawable.ic_pm_paypal_svg
            "VISA" -> R.drawable.ic_pm_visa_svg
            else -> null
        }
    }

    fun showPaymentMethods(list: List<BookingDetails.PaymentMethod>?) {
        // A null list and an empty list are handled the same way: the section and the divider are
        // both set to gone.
        if (list.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            divider?.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            divider?.visibility = View.VISIBLE

            // Clean up previous state
            binding.methodsContainer.removeAllViews()

            // Display payment methods as text
            val texts = list.mapNotNull { it.label }
            // Methods with a null label are dropped, so labels [Cash, null, Card] give "Cash,
            // Card". Unlike the logos, this text is not deduplicated.
            binding.methodsText.text = texts.joinToString(", ", "", "")

            // Finally, display the logos of the payment services, each logo once
            list.mapNotNull { iconForType(it.type) }.distinct()
                .map { createIconView(it) }.forEach { binding.methodsContainer.addView(it) }
        }
    }
}
