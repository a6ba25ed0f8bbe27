/*
 * Drives a horizontal theme carousel from ContentViewState values. The init block wires a
 * horizontal LinearLayoutManager, a ThemeAdapter and a snap helper once, and render is then called
 * for each new state. Loaded shows the section, hides the spinner and pushes the themes into the
 * adapter. Loading shows the spinner, Hidden hides the whole section, and any other state changes
 * nothing.
 */
package app.theme2

import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ThemesHomeBinding
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.ui.search.ContentViewState
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class ThemeContentPresenter(
	private val binding: ThemesHomeBinding,
	onClickListener: (Theme) -> Unit
) {

	private val themeAdapter: ThemeAdapter = ThemeAdapter(onClickListener)

	private var themes: List<Theme> = emptyList()

	init {
		val horizontalLayoutManager = LinearLayoutManager(binding.root.context)
		horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
		binding.themesRecyclerView.run {
			layoutManager = horizontalLayoutManager
			adapter = themeAdapter

			// A SnapHelper refuses to attach when the RecyclerView already has a fling listener,
			// so the helper is attached only when none is set.
			if (onFlingListener == null) {
				GravitySnapHelper(Gravity.START).run {
					setMaxFlingSizeFraction(0.4f)
					attachToRecyclerView(binding.themesRecyclerView)
				}
			}
		}
	}

	fun render(themeContentViewState: ContentViewState) {
		when (themeContentViewState) {
			is ContentViewState.Loaded -> {
				binding.root.setVisible()
				binding.progressBar.setGone()

				themes = themeContentViewState.themes

				themeAdapter.run {
					setThemes(themeContentViewState.themes)
					// This call is needed because setThemes only swaps the list reference.
					notifyDataSetChanged()
				}
			}
			is ContentViewState.Loading -> {
				binding.progressBar.setVisible()
			}
			is ContentViewState.Hidden -> {
				binding.root.setGone()
			}
			else -> {}
		}
	}

}
