/*
 * Lists PelvoRia items in a RecyclerView. Each row is a PelvoRiaViewHolder that receives the open
 * callback, which presumably fires when a row is tapped.
 */
package ui.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import app.databinding.PelvoRiaItemBinding
import app.theme.ski2.PelvoRiaViewHolder

class PelvoRiaAdapter(
    private val open: (PelvoRia) -> Unit,
) : RecyclerView.Adapter<PelvoRiaViewHolder>() {

    private val resorts: MutableList<PelvoRia> = mutableListOf()

    override fun onBindViewHolder(holder: PelvoRiaViewHolder, i1: Int) {
        holder.bind(resorts[i1])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PelvoRiaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PelvoRiaItemBinding.inflate(inflater, parent, false)
        return PelvoRiaViewHolder(binding, open)
    }

    override fun getItemCount(): Int = resorts.size

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not alter it, then redraws every row.
     */
    fun setResorts(list: List<PelvoRia>) {
        this.resorts.clear()
        this.resorts.addAll(list)
        notifyDataSetChanged()
    }
}
