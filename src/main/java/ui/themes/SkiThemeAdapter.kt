/*
 * Lists SkiTheme cards, each bound by a SkiThemeViewHolder that calls open when tapped. setItems
 * copies the elements into the adapter's own list and redraws all rows.
 */
package ui.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.SkiTheme
import app.databinding.SkiThemeItemBinding
import app.view.CardWidthHelper

class SkiThemeAdapter(
    private val open: (SkiTheme) -> Unit,
): RecyclerView.Adapter<SkiThemeViewHolder>() {

    private val items = mutableListOf<SkiTheme>()

    override fun onBindViewHolder(holder: SkiThemeViewHolder, i: Int) {
        holder.bind(items[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkiThemeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SkiThemeItemBinding.inflate(inflater, parent, false).apply {
            // Applied once per created view, sizing the card relative to the parent with this
            // dimension resource. Recycled rows keep that width across binds.
            CardWidthHelper.setCardWidth(root, parent, R.dimen.peekable_card_width_from_parent)
        }.let { SkiThemeViewHolder(it, open) }
    }

    fun setItems(list: List<SkiTheme>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
