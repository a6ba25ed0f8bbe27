/*
 * Shows a titled, horizontally scrolling three-row grid of domestic regions built from a
 * DomesticRegionsViewModel.State, and forwards each tapped item with its index to regionSelected.
 * The view starts hidden and becomes visible only after a bind with a complete state.
 */
package com.brarivia.brarivia.ui.home.locations.domestic

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentDomesticRegionsBinding
import app.regions.RegionAdapter
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.RegionData

class DomesticRegionsView(
  private val binding: FragmentDomesticRegionsBinding,
  private val regionSelected: (region: RegionData, index: Int) -> Unit
) {

  init {
    binding.root.visibility = View.GONE
  }

  fun bind(state: DomesticRegionsViewModel.State) {
    // A partial state, such as one that holds the home region but not yet its list, hides the
    // whole view instead of showing an empty grid.
    if (state.region == null || state.domesticRegions.isEmpty()) {
      binding.root.visibility = View.GONE
      return
    }

    binding.title.text = binding.root.context?.getString(
      R.string.home_domestic_title,
      state.region?.name
    )

    with (binding.recyclerView) {
      adapter = RegionAdapter(state.domesticRegions, regionSelected)
      layoutManager =
        GridLayoutManager(binding.root.context, 3, GridLayoutManager.HORIZONTAL, false)
    }
    binding.root.visibility = View.VISIBLE
  }
}
