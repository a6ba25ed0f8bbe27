/*
 * Binds one ski resort row: its name, its image, an altitude and slopes summary, and a selection
 * checkbox. Row clicks go to onClicked. Checkbox clicks go to onChecked with the new checked
 * state. When no onChecked is given, init applies setEnabledState to the checkbox once.
 */
package app.theme.ski2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PelvoRiaItemBinding
import app.extensions.setEnabledState
import app.analytics.TextFormatter
import app.image.ImageLoader
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class PelvoRiaViewHolder(
    private val binding: PelvoRiaItemBinding,
    private val onClicked: (PelvoRia) -> Unit,
    private val onChecked: ((PelvoRia, Boolean) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Labels are read once per holder rather than on each bind.
     */
    private val altitudeLabel = binding.root.resources.getString(R.string.theme_ski_altitude_title)
    private val slopesLabel = binding.root.resources.getString(R.string.theme_ski_slopes_title)

    init {
        if (onChecked == null) {
            binding.selectionCheckBox.setEnabledState()
        }
        binding.imageView.clipToOutline = true
    }

    @SuppressLint("SetTextI18n")
    fun bind(resort: PelvoRia, isResortSelected: Boolean = false) {
        binding.nameTextView.text = resort.name
        // Falls back to the first region's image. If neither exists, a null URL is passed to the
        // loader.
        val imageUrl = resort.imageUrl ?: resort.regions?.firstOrNull()?.imageUrl
        ImageLoader.loadInto(imageUrl, binding.imageView)
        binding.root.setOnClickListener { onClicked(resort) }
        val altitudeUnit = TextFormatter.unitLabel(binding.root.context, resort.details.altitude.unit)
        val altitude = "$altitudeLabel ${resort.details.altitude.max} $altitudeUnit"
        val slopeUnit = TextFormatter.unitLabel(binding.root.context, resort.details.slopes.unit)
        // toLong drops any fraction, so a total of 120.7 is shown as 120.
        val slopes = "$slopesLabel ${resort.details.slopes.total?.toLong()} $slopeUnit"
        val details = "$altitude \u00B7 $slopes"
        binding.descriptionTextView.text = details
        binding.selectionCheckBox.isChecked = isResortSelected
        // The listener is reset on each bind so it captures the current resort. isChecked already
        // holds the toggled value when a click listener runs.
        binding.selectionCheckBox.setOnClickListener {
            onChecked?.invoke(resort, binding.selectionCheckBox.isChecked)
        }
    }
}
