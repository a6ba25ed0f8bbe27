/*
 * Fills the property overview's spec line, highlight line and eco badge from a search offer. bind
 * gathers highlights and specs from the offer's USP entries and amenities into cached lists, then
 * renders all three views. Each list is sorted by a fixed numeric rank and keeps one entry per
 * rank. The free-cancellation value is cached too, so setFreeCancellation can redraw the highlight
 * line from the cached highlights without a new offer; before any bind that line shows free
 * cancellation alone.
 */
package app.details

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import app.analytics.TextFormatter
import app.databinding.PropertyOverviewBinding
import app.extensions.animateShow
import app.extensions.hasGreenBadge
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.FreeCancellation
import com.brarivia.brarivia.model.search.Offer
import com.brarivia.brarivia.model.search.ValueType

class OfferHighlightsBinder(private val binding: PropertyOverviewBinding) {

    private var freeCancellation: FreeCancellation? = null
    private var highlights: List<String> = emptyList()
    private var specs: List<String> = emptyList()

    fun bind(offer: Offer?, freeCancellation: FreeCancellation?) {
        // A null offer returns before any state or view changes, so the previous offer's content
        // stays on screen.
        offer ?: return

        this.freeCancellation = freeCancellation
        highlights = collectHighlights(offer)
        specs = collectSpecs(offer)

        updateSpecsView()
        updateHighlightsView()
        updateEcoBadge(offer)
    }

    fun setFreeCancellation(value: FreeCancellation?) {
        // Comparison uses equals, so an equal but distinct object also skips the redraw.
        if (freeCancellation == value) return
        freeCancellation = value
        updateHighlightsView()
    }

    private fun collectHighlights(offer: Offer?): List<String> {
        // Display order paired with text; only the first entry per order is kept
        val bathroom = mutableListOf<Pair<Int, String>>()

        // Ranks are pets 1, wifi 2, pool 3 and sauna 4; a USP with a null id or any other id adds
        // nothing.
        offer?.usps.orEmpty().forEach { usp ->
            when (usp.id ?: return@forEach) {
                "USP_PETS_ALLOWED" -> bathroom += Pair(1, binding.root.context.getString(R.string.USP_PETS_ALLOWED))
                "USP_POOL" -> bathroom += Pair(3, binding.root.context.getString(R.string.images_pool))
                "USP_SAUNA" -> bathroom += Pair(4, binding.root.context.getString(R.string.images_sauna))
            }
        }

        // amenitiesV3 is used whenever it is non-null, even if it has no wifi entry; amenitiesV2
        // is read only when it is null, and only a text value is taken.
        offer?.let { it.amenitiesV3 ?: it.amenitiesV2 }?.values?.forEach { amenities ->
            amenities.forEach { amenity ->
                if (amenity.id == "INTERNET_WIFI") {
                    (amenity.value as? ValueType.Text)?.value?.let { bathroom += Pair(2, it) }
                }
            }
        }

        // sortedWith is stable, so when two wifi texts share rank 2, distinctBy keeps the one met
        // first.
        return bathroom.sortedWith(HighlightSortComparator())
            .distinctBy { it.first }
            .map { it.second }
    }

    private fun collectSpecs(offer: Offer?): List<String> {
        val result = mutableListOf<Pair<Int, String>>()

        // Ranks are guests 1, area 2, bedrooms 3 and bathrooms 4; a value that is not a number
        // fails the safe cast and is skipped.
        offer?.usps.orEmpty().forEach { usp ->
            when (usp.id ?: return@forEach) {
                "USP_BED_ROOM" -> {
                    (usp.value as? ValueType.Number)?.value?.let { number ->
                        val susp = number.toInt()
                        val bedroom = binding.root.resources.getQuantityString(R.plurals.bedrooms_format, susp, susp)
                        result += Pair(3, bedroom)
                    }
                }
                "USP_PEOPLE" -> {
                    (usp.value as? ValueType.Number)?.value?.let { number ->
                        val susp = number.toInt()
                        val capacity = binding.root.context.getString(R.string.max_guests_shortform) + " " +
                                binding.root.resources.getQuantityString(R.plurals.guest_count, susp, susp)
                        result += Pair(1, capacity)
                    }
                }
                "USP_AREA" -> {
                    // Both the number and the unit must be present, or no size spec is added.
                    val value = (usp.value as? ValueType.Number)?.value
                    val unit = usp.unit
                    if (value != null && unit != null) {
                        val unitLabel = TextFormatter.unitLabel(binding.root.context, unit)
                        result += Pair(2, "${binding.root.context.getString(R.string.size)}: ${value.toInt()} $unitLabel")
                    }
                }
                "USP_BATH_ROOM" -> {
                    (usp.value as? ValueType.Number)?.value?.let { bathroom ->
                        val susp = bathroom.toInt()
                        val value = binding.root.resources.getQuantityString(R.plurals.bathrooms_format, susp, susp)
                        result += Pair(4, value)
                    }
                }
            }
        }

        // As with highlights, a repeated USP of one kind keeps only its first entry.
        return result.sortedWith(SpecSortComparator())
            .distinctBy { it.first }
            .map { it.second }
    }

    private fun updateEcoBadge(offer: Offer?) {
        if (offer != null && offer.hasGreenBadge()) {
            // Visibility rests on hasGreenBadge alone, so the group can show even when this lookup
            // finds no GREEN_BADGE tag.
            val badge = offer.tags?.find { it.id == "GREEN_BADGE" }
            // A null tooltip or missing tag leaves the text empty.
            binding.ecoDetailsTextView.text = badge?.tooltip?.toString().orEmpty()
            binding.ecoGroup.animateShow()
        } else {
            binding.ecoGroup.setGone()
        }
    }

    private fun updateSpecsView() {
        val specTextView = binding.overviewDetailsTextView
        specTextView.text = buildSpannedString {
            // A separator is added only once text exists, so specs A and B give "A, B" with no
            // leading comma.
            specs.forEach { spec ->
                if (!isBlank()) append(", ")
                append(spec)
            }
        }
    }

    private fun updateHighlightsView() {
        val description = buildSpannedString {
            if (freeCancellation != null) {
                val color = ContextCompat.getColor(binding.root.context, R.color.successGreen)
                val span = ForegroundColorSpan(color)
                val start = length
                append(binding.root.context.getString(R.string.FREE_CANCELLATION))
                // The green span covers just the label; with INCLUSIVE_EXCLUSIVE, the comma and
                // highlights appended after it stay uncolored.
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            highlights.forEach { highlight ->
                if (isNotEmpty()) append(", ")
                append(highlight)
            }
        }
        // With no free cancellation and no highlights the group is hidden, but its old text is not
        // cleared.
        if (description.isBlank()) {
            binding.highlightsGroup.setGone(true)
        } else {
            binding.highlightsDetailsTextView.text = description
            binding.highlightsGroup.animateShow(true)
        }
    }
}
