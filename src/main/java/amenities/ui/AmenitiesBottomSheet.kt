/*
 * Shows an offer's amenities in a bottom sheet: newInstance stores the Offer as a parcelable
 * argument, and onCreateView reads it back and, only when it is present, fills the binding's
 * ComposeView with an AmenitiesScreen. The screen receives the mapped amenity list and two
 * callbacks: one dismisses the sheet and one forwards a boolean to setDraggable. show hands the
 * instance to BottomSheetHelper under the class-name tag.
 */
package amenities.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetAmenitiesBinding
import app.extensions.BottomSheetHelper
import app.mapping.AmenityMapper
import app.theme.AppDimens
import app.theme.AppTheme as AppThemeProvider
import com.brarivia.brarivia.model.search.Offer
import javax.inject.Inject

class AmenitiesBottomSheet : HiltBaseFragment() {

    private lateinit var binding: BottomSheetAmenitiesBinding

    @Inject
    lateinit var amenitiesStateMapper: AmenityMapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetAmenitiesBinding.inflate(inflater, container, false)
        val args = arguments
        if (args != null) {
            // A missing argument bundle or offer leaves the ComposeView without content, so the
            // sheet shows only the inflated root.
            val offer = args.getParcelable<Offer>(OFFER)
            if (offer != null) {
                setupAmenitiesComponent(offer)
            }
        }
        return binding.root
    }

    private fun setupAmenitiesComponent(offer: Offer?) {
        binding.composeView.setContent {
            AppThemeProvider {
                // The V3 amenities are used when non-null, otherwise V2; if both are null, the
                // mapper is called with null.
                AmenitiesScreen(
                    Modifier.padding(horizontal = AppDimens.spacing()),
                    amenitiesStateMapper.mapAmenities(offer?.amenitiesV3 ?: offer?.amenitiesV2),
                    { dismiss() },
                    { checked -> setDraggable(checked) }
                )
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        BottomSheetHelper.show(this, fragmentManager, TAG)
    }

    companion object {
        private const val OFFER = "OFFER"

        private val TAG = AmenitiesBottomSheet::class.java.simpleName
        fun newInstance(offer: Offer): AmenitiesBottomSheet {
            val args = Bundle()
            args.putParcelable(OFFER, offer)
            val bottomSheet = AmenitiesBottomSheet()
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
