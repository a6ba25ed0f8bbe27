/*
 * Shows one urgency hint in the search list. bind picks the text by urgency type: HTML with
 * recolored link tags, a two-part sentence whose first part is bold, or a fixed HTML resource. The
 * whole row reports its urgency when clicked.
 */
package app.search.adapter

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import app.databinding.UrgencyItemBinding

import app.extensions.exhaustive
import app.extensions.resolveColorAttr

import app.search.model.SearchUrgency
import app.search.model.UrgencyExtras

import com.brarivia.brarivia.R

class UrgencyViewHolder(
    private val binding: UrgencyItemBinding,
    private val urgencySelected: (SearchUrgency) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Formats the resource with params first and then parses the result as HTML, so params become
     * part of the markup.
     */
    private fun getHtmlString(@StringRes resourceId: Int, vararg params: String): Spanned {
        @Suppress("DEPRECATION")
        return Html.fromHtml(itemView.context.getString(resourceId, *params))
    }

    fun bind(urgency: SearchUrgency) {
        // Set again on every bind, so a recycled holder reports the urgency it now shows.
        binding.root.setOnClickListener { urgencySelected(urgency) }
        when (urgency.getType()) {
            SearchUrgency.UrgencyType.TAG_URGENCY_ADD_DATES -> {
                // The resource holds custom link tags, which become spans in the theme's
                // colorPrimary. toHexString of an opaque color such as 0xFF1A73E8 gives ff1a73e8;
                // dropping the first two characters leaves 1a73e8.
                val text = binding.root.context.getString(R.string.TAG_URGENCY_ADD_DATES)

                //transform html string into span styled html, using the primary color without its alpha
                val spanText = text.replace("<link>", "<span style=\"color:#${
                    Integer.toHexString(
                        resolveColorAttr(
                            binding.root.context,
                            R.attr.colorPrimary
                        )
                    ).removeRange(0..1)
                }\">").replace(
                    "</link>", "</span>"
                )

                // No image getter or tag handler is passed, so no custom tags get extra handling.
                @Suppress("DEPRECATION")
                val parsed = Html.fromHtml(spanText, null, null)

                binding.urgencyTitle.setText(parsed)
            }

            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_BOOKED_OUT -> {
                // This branch expects RegionBookedOutExtras; any other extras make the cast throw.
                val regionBookedOutExtras = urgency.getExtras() as UrgencyExtras.RegionBookedOutExtras

                // A booked percentage of 80 goes into the first part as the text 80%.
                val part1 = itemView.context.getString(
                    R.string.region_availability_sou_part1,
                    "${regionBookedOutExtras.getBookedPercentage()}%"
                )
                val part2 = itemView.context.getString(
                    R.string.region_availability_sou_part2,
                    regionBookedOutExtras.getRegionName()
                )

                // The span start is read as 0 before part1 is appended, and the end is the length
                // after the append, so bold covers exactly part1. SPAN_INCLUSIVE_EXCLUSIVE keeps
                // the later space and part2 out of the bold.
                val spannable = SpannableStringBuilder()

                // first part in bold
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    spannable.length,
                    spannable.append(part1).length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.urgencyTitle.setText(spannable.append(" ").append(part2))
            }
            // These two types use HTML resources without parameters.
            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_SHORT_STAY ->
                binding.urgencyTitle.setText(getHtmlString(R.string.TAG_URGENCY_REGION_SHORT_STAY))

            SearchUrgency.UrgencyType.TAG_URGENCY_REGION_SATURDAY ->
                binding.urgencyTitle.setText(getHtmlString(R.string.TAG_URGENCY_REGION_SATURDAY))
        }.exhaustive
    }
}
