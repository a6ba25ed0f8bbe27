/*
 * Renders the given ski regions as a Compose list inside the row. Each bind replaces the previous
 * content.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

import app.databinding.RegionsComposeBinding

import app.search.ui2.SkiRegionsList

import app.theme.Card

import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

class SkiResortsViewHolder(
        private val binding: RegionsComposeBinding,
        private val removePelvoRia: (PelvoRia) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(regions: List<PelvoRia>) {
        binding.regionsComposeView.setContent {
            Card {
                // The list's second callback argument is dropped; only the region is passed to
                // removePelvoRia.
                SkiRegionsList(regions = regions) { resort, _ -> removePelvoRia(resort) }
            }
        }
    }
}
