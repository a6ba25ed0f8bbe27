/*
 * Shows themes in a RecyclerView as cards sized from the parent, each with the theme's short name
 * and image. The adapter holds the list, and setThemes replaces it whole. On a click, the holder
 * looks up the theme by its adapter position and passes it to the supplied callback.
 */
package app.search.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.image.ImageLoader
import app.view.CardWidthHelper
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.Theme
import app.databinding.ImageTextBinding
import app.databinding.ItemThemeBinding

class ThemesAdapter(
    private val onClickListener: (Theme) -> Unit
) : RecyclerView.Adapter<ThemesAdapter.ThemeViewHolder>() {

    private var themes: List<Theme> = emptyList()

    private fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeViewHolder {
        val view = ItemThemeBinding.inflate(inflater, parent, false)
        CardWidthHelper.setCardWidth(view.root, parent, R.dimen.peekable_theme_search_width_from_parent)
        // The theme is looked up only when the click happens. getOrNull ignores a click whose
        // position is no longer in the list, such as NO_POSITION (-1) while the holder is unbound
        // or the data has changed.
        return ThemeViewHolder(view) { position -> themes.getOrNull(position)?.let(onClickListener) }
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        holder.bind(themes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createHolder(inflater, parent)
    }

    fun setThemes(themes: List<Theme>) {
        this.themes = themes
    }

    override fun getItemCount(): Int = themes.size

    class ThemeViewHolder(
        private val view: ViewBinding,
        private val onClickListener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view.root) {

        init {
            view.root.setOnClickListener { onClickListener(bindingAdapterPosition) }
        }

        fun bind(theme: Theme) {
            val binding = view
            // Holders made by createHolder always hold an ItemThemeBinding, so the
            // ImageTextBinding branch applies only to holders built elsewhere. Any other binding
            // type leaves the view as it is.
            if (binding is ImageTextBinding) {
                binding.text.text = theme.safeShortName
                ImageLoader.loadInto(theme.photos.t, binding.image)
            } else if (binding is ItemThemeBinding) {
                binding.themeName.text = theme.safeShortName
                ImageLoader.loadInto(theme.photos.t, binding.themeImage)
            }
        }
    }
}
