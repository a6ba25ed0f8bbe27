/*
 * Shows a fixed list of text, value and unit rows, one row per list entry, each with a title and a
 * rounded value followed by its unit label.
 */
package pelvoria.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.analytics.TextFormatter
import app.databinding.PropertyValueBinding

class PriceListAdapter(private val data: List<TextValueUnit>) :
    RecyclerView.Adapter<PriceListAdapter.PriceViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
        holder.binding.propertyTitleTextView.text = data[position].text
        // "%.0f " drops decimals with rounding and adds a space, so a value of 12.6 becomes "13 "
        // before the unit label; the value must be a floating-point type or String.format throws.
        holder.binding.propertyValueTextView.text =
            "${String.format("%.0f ", data[position].value)}${
                TextFormatter.unitLabel(holder.binding.root.context, data[position].unit)
            }"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding =
            PropertyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriceViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class PriceViewHolder(val binding: PropertyValueBinding) :
        RecyclerView.ViewHolder(binding.root)

}
