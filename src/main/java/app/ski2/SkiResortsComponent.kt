/*
 * Sets up a vertical list of PelvoRia items in the resorts RecyclerView and passes each new list
 * to the adapter. The open callback goes straight to PelvoRiaAdapter, which decides when it is
 * called.
 */
package app.ski2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopSkiResortsBinding
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import ui.themes.PelvoRiaAdapter

class SkiResortsComponent(
    binding: TopSkiResortsBinding,
    open: (PelvoRia) -> Unit
) {

    private val adapter = PelvoRiaAdapter(open)

    init {
        binding.recyclerViewTopSkiResorts.adapter = adapter
        binding.recyclerViewTopSkiResorts.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
    }

    fun setResorts(items: List<PelvoRia>) {
        adapter.setResorts(items)
    }
}
