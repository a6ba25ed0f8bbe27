/*
 * Writes the accommodation count line, joining the quantity plural for the count and the found
 * text with a space.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.NumberOfResultsBinding
import com.brarivia.brarivia.R

class ResultsCountViewHolder(private val binding: NumberOfResultsBinding) :
    RecyclerView.ViewHolder(binding.root) {
        fun showResultsCount(results: Int) {
            // The count selects the plural form and is also its format argument, so 1 and 5 can
            // yield different wordings.
            val numOfAccommodations =
                binding.root.context.resources.getQuantityString(
                    R.plurals.number_accommodations,
                    results,
                    results
                )
            val foundText = binding.root.context.resources.getString(R.string.search_results_found)
            binding.resultsCountText.text = "$numOfAccommodations $foundText"
        }
    }
