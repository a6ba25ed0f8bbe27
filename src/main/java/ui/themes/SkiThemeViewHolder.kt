/*
 * Shows one ski theme card with its title and image, and passes the theme to the click callback
 * when the card is tapped.
 */
package ui.themes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.data.domain.theme.ski.SkiTheme
import app.databinding.SkiThemeItemBinding
import app.image.ImageLoader

class SkiThemeViewHolder(
    private val binding: SkiThemeItemBinding,
    private val onClickListener: (SkiTheme) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SkiTheme) {
        binding.apply {
            titleTextView.text = item.title
            // Uses the theme's own image when present and otherwise its region's image. If both
            // are missing, null is passed to the loader.
            ImageLoader.loadInto(item.imageUrl ?: item.region?.imageUrl, imageView)
        }

        // Set on every bind so a recycled card reports its current theme.
        binding.root.setOnClickListener { onThemeClicked(item, it) }
    }

    private fun onThemeClicked(item: SkiTheme, view: View) {
        onClickListener(item)
    }

}
