/*
 * Shows themes as clickable cards. Each card has a short name, a pluralised region count, a
 * background colour chosen from the theme id, and an image loaded asynchronously. setThemes
 * replaces the list without notifying the RecyclerView, so the caller must call a notify method
 * afterwards. A click travels from the card to the holder, which passes its adapter position, and
 * the adapter's lambda turns that position into the Theme for the outer listener.
 */
package app.theme2

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemeHomeBinding
import app.image.ImageLoader
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.data.domain.theme.ThemeId

class ThemeAdapter(private val onClickListener: (Theme) -> Unit) :
		RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

	private var themes: List<Theme> = emptyList()

	//region Lifecycle
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return createHolder(inflater, parent)
	}

	override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
		holder.bind(themes[position])
	}

	override fun getItemCount(): Int {
		return themes.size
	}
	//endregion

	//region Themes

	private fun createHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeViewHolder {
		val binding = ThemeHomeBinding.inflate(inflater, parent, false)
		// The holder only knows positions. This lambda reads themes when the click happens, so it
		// resolves against whatever list setThemes last stored.
		return ThemeViewHolder(binding) { pos -> onClickListener(themes[pos]) }
	}

	//endregion

	fun setThemes(themes: List<Theme>) {
		this.themes = themes
	}

	//region ThemeViewHolder

	class ThemeViewHolder(
			private val view: ThemeHomeBinding,
			private val onClickListener: (Int) -> Unit
	) : RecyclerView.ViewHolder(view.root) {
		init {
			view.cardView.setOnClickListener { onRootClicked(it) }
		}

		private fun onRootClicked(view: View) {
			// bindingAdapterPosition is NO_POSITION while the item is being removed or has not
			// been laid out, so such clicks are dropped.
			val pos = bindingAdapterPosition
			if (pos != RecyclerView.NO_POSITION) onClickListener(pos)
		}

		@ColorRes
		private fun colorForThemeId(id: String): Int {
			return when (id) {
				ThemeId.Beach.id -> R.color.beach
				ThemeId.Family.id -> R.color.family
				ThemeId.Idyllic.id -> R.color.idyllic
				ThemeId.Surf.id -> R.color.surf
				else -> R.color.ski
			}
		}

		fun bind(theme: Theme) {
			view.nameView.text = theme.safeShortName

			// The count is passed twice: once to choose the plural form and once as the format
			// argument.
			if (theme.regions.isNotEmpty()) {
				view.infoView.text = view.root.resources.getQuantityString(
						R.plurals.theme_destinations_count, theme.regions.size, theme.regions.size)
			} else {
				view.infoView.text = ""
			}

			// Any id other than the four listed falls back to Ski and gets Ski's colour.
			val themeId = when (theme.id) {
				ThemeId.Beach.id -> ThemeId.Beach
				ThemeId.Family.id -> ThemeId.Family
				ThemeId.Idyllic.id -> ThemeId.Idyllic
				ThemeId.Surf.id -> ThemeId.Surf
				else -> ThemeId.Ski
			}
			view.detailsView.setBackgroundColor(ContextCompat.getColor(view.root.context,
					colorForThemeId(themeId.id)))

			val url = theme.photos.l
			val context = view.root.context
			ImageLoader.load(context, url) { bitmap ->
				view.imageView.setImageDrawable(
						BitmapDrawable(view.root.resources, bitmap))
			}
		}
	}
	//endregion

}
