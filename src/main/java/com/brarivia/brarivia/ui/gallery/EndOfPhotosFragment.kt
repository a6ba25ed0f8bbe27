/*
 * Builds the closing page that follows the last photo in the gallery. It reads the offer, stay
 * dates and guest counts from its arguments, inflates one of two layouts, and binds the photo's l
 * value and a click listener. It then labels the call-to-action button through OfferTextFormatter.
 * newInstance writes each argument under the same key that onCreateView reads, so a key renamed in
 * one place must be renamed in the other. Clicks reach the hosting activity only when that
 * activity implements GalleryCallback; otherwise they do nothing.
 */
package com.brarivia.brarivia.ui.gallery

import app.analytics.OfferTextFormatter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import app.presentation.PriceAndAvailability
import java.util.Date

class EndOfPhotosFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val photo = arguments?.getParcelable<Offer.Photo>("photo")
        val offer = arguments?.getParcelable<Offer>("offer")
        // The dates travel as Serializable values, so a null date is stored and read back as null.
        val checkIn = arguments?.getSerializable("checkIn") as Date?
        val checkOut = arguments?.getSerializable("checkOut") as Date?
        val adultCount = arguments?.getSerializable("adultCount") as Int
        val childrenCount = arguments?.getSerializable("childrenCount") as Int
        val childrenAges = arguments?.getSerializable("childrenAges") as String?

        val layoutId = if (offer?.isUniquelyBookingCom() == true) R.layout.end_of_photos_bcom else R.layout.end_of_photos_cta
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        // Variables are set by generated id; setVariable returns false and does nothing when the
        // inflated layout declares no variable with that id.
        binding?.setVariable(83, photo?.l)
        binding?.setVariable(20, CtaClickListener())

        // findViewById returns null when the chosen layout has no view with this id, and the safe
        // call then skips the label.
        val ctaButton: TextView? = binding.root.findViewById<Button>(R.id.endOfPhotosCtaButton)
        // The label combines the offer, the PriceAndAvailability parcelable read straight from the
        // arguments, the dates, the guest counts and the offer's capacity rules.
        ctaButton?.text = OfferTextFormatter.getCtaLabel(requireContext(),
            offer,
            arguments?.getParcelable("PriceAndAvailability"),
            checkIn,
            checkOut,
            adultCount,
            childrenCount,
            childrenAges,
            offer?.capacityRulesV2
        )
        return binding.root
    }

    inner class CtaClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The activity is copied into a local value so that the smart cast to GalleryCallback
            // holds for the call.
            val activity = activity
            if (activity is GalleryCallback) {
                activity.onAction()
            }
        }
    }

    companion object {
        fun newInstance(photo: Offer.Photo, offer: Offer?, priceAndAvailability: PriceAndAvailability?, checkIn: Date?, checkOut: Date?, adultCount: Int, childrenCount: Int, childrenAges: String?) = EndOfPhotosFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("photo", photo)
                it.putParcelable("offer", offer)
                it.putSerializable("checkIn", checkIn)
                it.putSerializable("checkOut", checkOut)
                it.putSerializable("adultCount", adultCount)
                it.putSerializable("childrenCount", childrenCount)
                it.putSerializable("childrenAges", childrenAges)
                it.putParcelable("PriceAndAvailability", priceAndAvailability)
            }
        }
    }
}
