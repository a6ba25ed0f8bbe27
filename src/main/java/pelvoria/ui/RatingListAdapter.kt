/*
 * Shows a fixed list of labelled ratings, each row carrying a description, a rating bar and the
 * same value as text with one decimal.
 */
package pelvoria.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RatingWithTextItemBinding

class RatingListAdapter(private val data: List<TextValue>) :
    RecyclerView.Adapter<RatingListAdapter.RatingViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.layout.descriptionTextView.text = data[position].text
        // The value goes straight into the bar, so it must already be on the bar's star scale.
        holder.layout.ratingBar.rating = data[position].value
        // One decimal with rounding, e.g. 3.46 shows as "3.5"; formatting follows the default
        // locale.
        holder.layout.valueTextView.text =
            String.format("%.1f", data[position].value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding =
            RatingWithTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RatingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class RatingViewHolder(val layout: RatingWithTextItemBinding) :
        RecyclerView.ViewHolder(layout.root)

}
