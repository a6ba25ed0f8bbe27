package app.search.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemesAutocompleteBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.search.SearchAction
import app.search.SearchAction.ThemeBaseSearch
import app.search.SearchListener
import app.search.SuggestionAdapter
import com.brarivia.brarivia.ui.search.ContentViewState

/**
 * Row of the search suggestion list that shows theme autocomplete results, driven by the
 * ContentViewState carried in a ThemeBaseSearch action.
 */
class ThemeSuggestionViewHolder(
    private val binding: ThemesAutocompleteBinding,
    listener: SearchListener,
) : RecyclerView.ViewHolder(binding.root),
    SuggestionAdapter.SuggestionBindable {

    private var adapter = ThemesAdapter { theme -> listener.onThemeSelected(theme) }

    init {
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        binding.themesRecyclerView.layoutManager = layoutManager
        binding.themesRecyclerView.adapter = adapter
    }

    fun render(themeContentViewState: ContentViewState) {
        when (themeContentViewState) {
            is ContentViewState.Loaded -> {
                binding.progressBar.setGone()
                binding.container.visibility = View.VISIBLE
                adapter.setThemes(themeContentViewState.themes)
                // The whole list is redrawn on every Loaded state, so an empty list clears
                // previously shown themes.
                adapter.notifyDataSetChanged()
            }
            is ContentViewState.Loading -> {
                // Loading shows the progress bar but leaves the current themes in place until the
                // next Loaded state.
                binding.progressBar.animateShow()
            }
            is ContentViewState.Hidden -> {
                // Hides the entire layout, not just the progress bar; the next Loaded state makes
                // it visible again.
                binding.container.setGone()
            }
        }
    }

    /**
     * Actions other than ThemeBaseSearch are ignored by this row.
     */
    override fun bind(action: SearchAction) {
        when (action) {
            is ThemeBaseSearch -> render(action.themeContent)
            else -> Unit
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, listener: SearchListener) : ThemeSuggestionViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val themeBinding = ThemesAutocompleteBinding.inflate(layoutInflater, parent, false)

            return ThemeSuggestionViewHolder(themeBinding, listener)
        }
    }
}
