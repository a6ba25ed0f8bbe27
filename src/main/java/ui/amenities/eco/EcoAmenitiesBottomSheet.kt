/*
 * Shows the eco-amenities screen for one Offer in a full-size bottom sheet. newInstance stores the
 * offer in the fragment arguments under "OFFER". onCreateView inflates the binding, reads the
 * offer back and, if one is there, fills the compose view with EcoAmenitiesScreen inside a Card.
 * show hands the sheet to BottomSheetHelper, using the class's simple name as the tag.
 */
package ui.amenities.eco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.brarivia.brarivia.model.search.Offer

import app.databinding.BottomSheetEcoAmenitiesBinding
import app.extensions.BottomSheetHelper
import app.theme.Card
import ui.dialog.FullSizeSheetDialog

class EcoAmenitiesBottomSheet : FullSizeSheetDialog() {

    /**
     * Set in onCreateView, so setupEcoComponent must not run before it.
     */
    private lateinit var binding: BottomSheetEcoAmenitiesBinding

    private fun setupEcoComponent(offer: Offer) {
        binding.composeView.setContent {
            Card {
                // Cancelling dismisses the sheet, and each drag value from the screen is forwarded
                // to setDraggable.
                EcoAmenitiesScreen(offer = offer, onCancel = {
                    dismiss()
                }, onDrag = {
                    setDraggable(it)
                })
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        BottomSheetHelper.show(this, fragmentManager, TAG)
    }

    companion object {
        private val TAG = EcoAmenitiesBottomSheet::class.java.simpleName

        fun newInstance(offer: Offer) = EcoAmenitiesBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("OFFER", offer)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEcoAmenitiesBinding.inflate(inflater, container, false)
        // If there are no arguments or no offer under "OFFER", the compose view is left without
        // content, but the sheet still returns its root.
        arguments?.getParcelable<Offer>("OFFER")?.let { setupEcoComponent(it) }
        return binding.root
    }
}
