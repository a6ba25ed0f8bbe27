/*
 * Fills the detail area for a point of interest, which is either a beach or a ski area, from a
 * PoiDetails value. showDetails clears the features area and then dispatches by subtype to a set
 * of binders. Each binder fills one section (features, audience, activities or size) and shows or
 * hides that section's title and text together. Views are looked up once at construction. The
 * features views are optional, but the audience, activities and size views are required, and a
 * missing one throws at construction. Ski areas and beaches share the size title: the ski binder
 * replaces its text and the beach binder writes back the text captured at construction.
 */
package app.details

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TextFormatter
import app.extensions.animateShow
import app.extensions.dpToPx
import app.extensions.exhaustive
import app.extensions.setGone
import app.ui.decoration.GridSpacingDecoration
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.ValueType
import com.brarivia.brarivia.model.search.poi.PoiDetails
import pelvoria.ui.PriceListAdapter
import pelvoria.ui.TextValueUnit
import kotlin.math.roundToInt

class PoiDetailsView(view: View) {

    private val inflater = LayoutInflater.from(view.context)
    private val context = view.context

    /**
     * Nullable, and every use goes through ?., so a layout without a features area simply skips
     * features.
     */
    private val featuresLayout: LinearLayout? =
        view.findViewById(R.id.featuresLinearLayout)
    private val featuresTitle: TextView? =
        view.findViewById(R.id.featuresTitleTextView)

    private val audienceTitle: TextView =
        view.findViewById<TextView>(R.id.audienceTitleTextView)!!
    private val audienceText: TextView =
        view.findViewById<TextView>(R.id.audienceTextView)!!

    private val activitiesTitle: TextView =
        view.findViewById<TextView>(R.id.activitiesTitleTextView)!!
    private val activitiesText: TextView =
        view.findViewById<TextView>(R.id.activitiesTextView)!!

    private val sizeTitle: TextView =
        view.findViewById<TextView>(R.id.sizeTitleTextView)!!
    private val sizeText: TextView =
        view.findViewById<TextView>(R.id.sizeTextView)!!
    /**
     * Captured once, before any bind can overwrite sizeTitle, so bindBeachArea can write it back.
     */
    private val sizeTitleDefault: CharSequence = sizeTitle.text

    /**
     * resetSections runs first so features from an earlier call are removed. The other sections
     * need no reset, because every binder either shows and fills them or hides them. For Unknown
     * or null, everything is hidden, including the features container that resetSections has just
     * shown.
     */
    fun showDetails(details: PoiDetails?) {
        resetSections()

        when (details) {
            is PoiDetails.BeachDetails -> bindBeachDetails(details)
            is PoiDetails.SkiAreaDetails -> bindSkiDetails(details)
            is PoiDetails.Unknown -> hideAllSections()
            null -> hideAllSections()
        }.exhaustive
    }

    /**
     * Hides the features title, shows the features container and empties it. Each call therefore
     * starts from an empty, visible list, and createFeatureView shows the title again once a
     * feature is created.
     */
    private fun resetSections() {
        featuresTitle?.setGone()
        featuresLayout?.animateShow()
        featuresLayout?.removeAllViews()
    }

    private fun hideAllSections() {
        featuresTitle?.visibility = View.GONE
        featuresLayout?.visibility = View.GONE
        audienceTitle.visibility = View.GONE
        audienceText.visibility = View.GONE
        activitiesTitle.visibility = View.GONE
        activitiesText.visibility = View.GONE
        sizeTitle.visibility = View.GONE
        sizeText.visibility = View.GONE
    }

    /**
     * Facilities are bound first, so facility features appear in the list before the type and
     * popularity features.
     */
    private fun bindBeachDetails(details: PoiDetails.BeachDetails) {
        bindBeachFacilities(details)
        bindBeachAudience(details)
        bindBeachActivities(details)
        bindBeachArea(details)
    }

    private fun bindSkiDetails(details: PoiDetails.SkiAreaDetails) {
        bindSkiFacilities(details)
        bindSkiAudience(details)
        bindSkiActivities(details)
        bindSkiHeight(details)
    }

    /**
     * Unlike the beach binder, this does not set featuresLayout visible itself and relies on
     * resetSections having shown it. Adding the slopes grid does not reveal featuresTitle, because
     * only createFeatureView does that.
     */
    private fun bindSkiFacilities(details: PoiDetails.SkiAreaDetails) {
        if (details.facilities?.skiRental == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_SKI_RENTAL))
        }
        // The grid is added whenever slopes is non-null, even if every count in it is null, which
        // gives an empty grid.
        details.slopes?.let {
            featuresLayout?.addView(createSlopesView(details))
        }
    }

    private fun bindSkiAudience(details: PoiDetails.SkiAreaDetails) {
        val audience = details.audience
        if (audience.isNullOrEmpty()) {
            audienceTitle.visibility = View.GONE
            audienceText.visibility = View.GONE
        } else {
            // Each entry is converted to text according to its value type, and entries of other
            // types are dropped. For example, two Text entries "Families" and "Couples" give
            // "Families, Couples". If every entry is dropped, the section still shows, with empty
            // text.
            val list = audience
                .mapNotNull {
                    when (val value = it.value) {
                        is ValueType.Text -> value.value
                        is ValueType.Number -> value.value.toString()
                        is ValueType.Array -> value.commaSeparatedString()
                        else -> null
                    }
                }
                .joinToString(separator = ", ", prefix = "", postfix = "")
            audienceTitle.visibility = View.VISIBLE
            audienceText.visibility = View.VISIBLE
            audienceText.text = list
        }
    }

    /**
     * Same conversion and edge cases as the audience binders.
     */
    private fun bindSkiActivities(details: PoiDetails.SkiAreaDetails) {
        val activities = details.activities
        if (activities.isNullOrEmpty()) {
            activitiesTitle.visibility = View.GONE
            activitiesText.visibility = View.GONE
        } else {
            val list = activities
                .mapNotNull {
                    when (val value = it.value) {
                        is ValueType.Text -> value.value
                        is ValueType.Number -> value.value.toString()
                        is ValueType.Array -> value.commaSeparatedString()
                        else -> null
                    }
                }
                .joinToString(separator = ", ", prefix = "", postfix = "")
            activitiesTitle.visibility = View.VISIBLE
            activitiesText.visibility = View.VISIBLE
            activitiesText.text = list
        }
    }

    private fun bindSkiHeight(details: PoiDetails.SkiAreaDetails) {
        val height = details.height

        if (height == null) {
            sizeTitle.visibility = View.GONE
            sizeText.visibility = View.GONE
        } else {
            // Only the maximum height is shown: for example, max 2300 gives "2300 " followed by
            // the label that TextFormatter.unitLabel returns for the unit.
            val text = "${height.max} " +
                TextFormatter.unitLabel(context, height.unit)

            sizeTitle.visibility = View.VISIBLE
            sizeText.visibility = View.VISIBLE
            // The beach branch restores the title text the layout had at construction.
            sizeTitle.text = context.getString(R.string.theme_ski_altitude_title)
            sizeText.text = text
        }
    }

    /**
     * Each facility flag that is true adds one feature, in this fixed order. A null facilities
     * object, or a false or null flag, adds nothing.
     */
    private fun bindBeachFacilities(details: PoiDetails.BeachDetails) {
        featuresLayout?.visibility = View.VISIBLE

        // Facilities
        if (details.facilities?.restaurant == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_RESTAURANT))
        }
        if (details.facilities?.shower == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_SHOWER))
        }
        if (details.facilities?.lifeguard == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_LIFEGUARD))
        }
        if (details.facilities?.barrierfree == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_BARRIERFREE))
        }
        if (details.facilities?.parking == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_PARKING))
        }
        if (details.facilities?.sport == true) {
            featuresLayout?.addView(createFeatureFromResource(R.string.POI_ATTR_SPORT))
        }
        // Type and popularity each add at most one feature. Number values are shown as doubles, so
        // 4 becomes "4.0". Other value types, or null results, add nothing.
        details.properties?.type?.let {
            when (val value = it.value) {
                is ValueType.Text -> value.value?.let(::createFeatureView)
                is ValueType.Number -> value.value?.toDouble()?.toString()?.let(::createFeatureView)
                is ValueType.Array -> value.commaSeparatedString()?.let(::createFeatureView)
                else -> null
            }?.let { feature -> featuresLayout?.addView(feature) }
        }

        details.properties?.popularity?.let {
            when (val value = it.value) {
                is ValueType.Text -> value.value?.let(::createFeatureView)
                is ValueType.Number -> value.value?.toDouble()?.toString()?.let(::createFeatureView)
                is ValueType.Array -> value.commaSeparatedString()?.let(::createFeatureView)
                else -> null
            }?.let { feature -> featuresLayout?.addView(feature) }
        }
    }

    private fun bindBeachAudience(details: PoiDetails.BeachDetails) {
        val audience = details.audience
        if (audience.isNullOrEmpty()) {
            audienceTitle.visibility = View.GONE
            audienceText.visibility = View.GONE
        } else {
            val list = audience
                .mapNotNull {
                    when (val value = it.value) {
                        is ValueType.Text -> value.value
                        is ValueType.Number -> value.value.toString()
                        is ValueType.Array -> value.commaSeparatedString()
                        else -> null
                    }
                }
                .joinToString(separator = ", ", prefix = "", postfix = "")
            audienceTitle.visibility = View.VISIBLE
            audienceText.visibility = View.VISIBLE
            audienceText.text = list
        }
    }

    private fun bindBeachActivities(details: PoiDetails.BeachDetails) {
        val activities = details.activities
        if (activities.isNullOrEmpty()) {
            activitiesTitle.visibility = View.GONE
            activitiesText.visibility = View.GONE
        } else {
            val list = activities
                .mapNotNull {
                    when (val value = it.value) {
                        is ValueType.Text -> value.value
                        is ValueType.Number -> value.value.toString()
                        is ValueType.Array -> value.commaSeparatedString()
                        else -> null
                    }
                }
                .joinToString(separator = ", ", prefix = "", postfix = "")
            activitiesTitle.visibility = View.VISIBLE
            activitiesText.visibility = View.VISIBLE
            activitiesText.text = list
        }
    }

    /**
     * Length and width are both needed; if either is missing, the size section is hidden.
     */
    private fun bindBeachArea(details: PoiDetails.BeachDetails) {
        val length = details.area?.length
        val width = details.area?.width

        if (length == null || width == null) {
            sizeTitle.visibility = View.GONE
            sizeText.visibility = View.GONE
        } else {
            // Both dimensions go through TextFormatter.formatDistance and are joined with " x ".
            val text = "${TextFormatter.formatDistance(length)} x ${TextFormatter.formatDistance(width)}"

            // Set before the section is shown, because an earlier ski binding on this same view
            // may have left the altitude heading in place.
            sizeTitle.text = sizeTitleDefault
            sizeTitle.visibility = View.VISIBLE
            sizeText.visibility = View.VISIBLE
            sizeText.text = text
        }
    }

    /**
     * Builds a grid of slope counts in the order beginner, intermediate, advanced, total, each
     * added only when its value is present. The layout is inflated without a parent, so the XML
     * root's layout params are ignored and featuresLayout gives it default params when it is
     * added.
     */
    private fun createSlopesView(details: PoiDetails.SkiAreaDetails): View {
        val layout = inflater.inflate(R.layout.component_theme_ski_resort_detail_slopes, null, false)

        val items = mutableListOf<TextValueUnit>()

        // Values are truncated to Int before being turned back into Float, so 12.7 shows as 12.0.
        // The unit falls back to an empty string when slopes has none.
        details.slopes?.blue?.toInt()?.let { value ->
            items.add(
                TextValueUnit(
                    text = context.getString(R.string.theme_ski_slopes_beginner),
                    value = value.toFloat(),
                    unit = details.slopes?.unit ?: ""
                )
            )
        }
        details.slopes?.red?.toInt()?.let { value ->
            items.add(
                TextValueUnit(
                    text = context.getString(R.string.theme_ski_slopes_intermediate),
                    value = value.toFloat(),
                    unit = details.slopes?.unit ?: ""
                )
            )
        }
        details.slopes?.black?.toInt()?.let { value ->
            items.add(
                TextValueUnit(
                    text = context.getString(R.string.theme_ski_slopes_advanced),
                    value = value.toFloat(),
                    unit = details.slopes?.unit ?: ""
                )
            )
        }
        details.slopes?.total?.toInt()?.let { value ->
            items.add(
                TextValueUnit(
                    text = context.getString(R.string.theme_ski_slopes_total),
                    value = value.toFloat(),
                    unit = details.slopes?.unit ?: ""
                )
            )
        }

        // The recycler is looked up in the inflated layout, which gets its own spacing
        // decoration.
        layout.findViewById<RecyclerView>(R.id.slopesRecyclerView)?.apply {
            // The layout is newly inflated on each call, so the spacing decoration added below
            // never piles up on one recycler. Its spanCount of 2 matches the grid manager's two
            // columns.
            adapter = PriceListAdapter(items)
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                GridSpacingDecoration(
                    spacing = rootView.resources.dpToPx(6).roundToInt(),
                    orientation = GridSpacingDecoration.Orientation.HORIZONTAL,
                    spanCount = 2
                )
            )
        }

        return layout
    }

    /**
     * Every feature created here reveals featuresTitle, so the title shows exactly when at least
     * one text feature exists. The cast requires the root of item_poi_feature to be a TextView;
     * otherwise it throws.
     */
    private fun createFeatureView(text: String): TextView {
        val feature = inflater.inflate(R.layout.item_poi_feature, null, false) as TextView
        feature.text = text
        featuresTitle?.animateShow()
        return feature
    }

    /**
     * getText(...).toString() drops any styling the string resource carries, leaving plain text.
     */
    private fun createFeatureFromResource(@StringRes id: Int): TextView =
        createFeatureView(context.getText(id).toString())
}
