/*
 * Shows a bottom sheet listing the ski regions passed to it. show() packs the array into the
 * sheet's arguments and displays it through BottomSheetHelper. onViewCreated then builds the list
 * component with its header hidden and loads the regions from those arguments. Picking a region
 * hands it to the hosting BottomBarActivity and dismisses the sheet.
 */
package app.ski2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.details.BaseBottomSheet
import app.details.BasicOfferFragment
import app.extensions.BottomSheetHelper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.ui.BottomBarActivity

class SkiCountriesSheet : BaseBottomSheet() {

    private lateinit var skiCountriesComponent: SkiCountriesComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because the component looks up its views inside the created view; showAll is
        // given a no-op, so that action does nothing in this sheet.
        skiCountriesComponent = SkiCountriesComponent(
                rootView = view,
                showAll = {},
                openRegion = ::openRegion,
                fixedLength = false
        )
        // If the arguments or the array are missing, setRegions is never called.
        arguments?.getParcelableArray(REGIONS_TAG)?.run {
            val toList = this.toList() as? List<RegionWithCount>
            if (toList != null) {
                skiCountriesComponent.setRegions(toList)
            }
        }
    }

    override fun getTitleResId(): Int? {
        return R.string.theme_ski_choose_a_country
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.component_theme_ski_countries
    }

    private fun openRegion(regionWithCount: RegionWithCount) {
        (activity as BottomBarActivity?)?.applyRegionCount(regionWithCount)
        dismiss()
    }

    companion object {
        private val TAG = BasicOfferFragment::class.java.simpleName
        private const val REGIONS_TAG = "regions"

        fun show(
                context: AppCompatActivity,
                regions: Array<RegionWithCount>,
        ) {
            val bundle = Bundle()
            val sheet = SkiCountriesSheet()
            // The regions travel in the fragment arguments, which Android keeps when it recreates
            // the fragment, so onViewCreated can read them again.
            bundle.putParcelableArray(REGIONS_TAG, regions)
            sheet.arguments = bundle
            BottomSheetHelper.show(sheet, context.supportFragmentManager, TAG)
        }
    }
}
