/*
 * Renders a mixed list of search actions in one RecyclerView: suggestions, popular locations,
 * recent searches, suggested themes, theme-based searches and three kinds of section header.
 * getItemViewType maps each item to an integer view type, onCreateViewHolder maps that integer
 * back to a holder factory, and onBindViewHolder passes the item to any holder that implements
 * SuggestionBindable. Each data holder puts its item into its data binding and sets a click
 * listener that calls the shared SearchListener. List updates go through ListAdapter, which diffs
 * old and new lists with the callback in the companion.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchAction.GoogleResultsHeader
import app.search.SearchAction.LastSearch
import app.search.SearchAction.MostPopular
import app.search.SearchAction.PopularSearchesHeader
import app.search.SearchAction.RecentSearchesHeader
import app.search.SearchAction.SuggestedTheme
import app.search.SearchAction.Suggestion
import app.search.SearchAction.ThemeBaseSearch
import app.search.theme.ThemeSuggestionViewHolder
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.R

/**
 * showDates is fixed at construction and passed to every recent-search row, so changing it needs a
 * new adapter; listener is shared by all holders the adapter creates.
 */
internal class SuggestionAdapter(
    private val showDates: Boolean,
    private val listener: SearchListener,
) : ListAdapter<SearchAction, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Returns true only for suggestion, most-popular, last-search and suggested-theme rows;
     * headers and theme-based search rows give false. For example, with the list
     * [PopularSearchesHeader, MostPopular], position 0 has view type 2 and gives false, and
     * position 1 has type 1 and gives true.
     */
    fun isClickable(position: Int): Boolean {
        return when {
            // Negative positions, such as RecyclerView's NO_POSITION of -1, return false before
            // getItemViewType would ask getItem for an invalid index.
            position < 0 -> false
            else -> when {
                getItemViewType(position) == SuggestionRowHolder.ITEM_SPAN -> true
                getItemViewType(position) == MostPopularHolder.ITEM_SPAN -> true
                getItemViewType(position) == LastSearchHolder.ITEM_SPAN -> true
                getItemViewType(position) == SuggestedThemeHolder.ITEM_SPAN -> true
                else -> false
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every SearchAction case, and adding a new case
     * stops compilation here until it gets a view type. Cases that carry data are matched by type
     * with is, while the three headers are matched by equality as single values.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is Suggestion -> SuggestionRowHolder.ITEM_SPAN
        is ThemeBaseSearch -> THEME_SEARCH_ITEM_SPAN
        is MostPopular -> MostPopularHolder.ITEM_SPAN
        is LastSearch -> LastSearchHolder.ITEM_SPAN
        PopularSearchesHeader -> HeaderHolder.POPULAR_SEARCHES
        GoogleResultsHeader -> HeaderHolder.POWERED_BY_GOOGLE
        RecentSearchesHeader -> HeaderHolder.LATEST_SEARCHES
        is SuggestedTheme -> SuggestedThemeHolder.ITEM_SPAN
    }

    /**
     * Only holders implementing SuggestionBindable receive the item; header holders have no bind
     * method and show their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SuggestionBindable) {
            holder.bind(getItem(position))
        }
    }

    /**
     * Each branch must match a value returned by getItemViewType. The view type constants 0 to 7
     * are all distinct, so each one selects exactly one holder, and an unknown type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            SuggestionRowHolder.ITEM_SPAN -> {
                SuggestionRowHolder.FACTORY.create(inflater, parent, listener)
            }

            MostPopularHolder.ITEM_SPAN -> {
                MostPopularHolder.FACTORY.create(inflater, parent, listener)
            }

            LastSearchHolder.ITEM_SPAN -> {
                LastSearchHolder.FACTORY.create(inflater, parent, showDates, listener)
            }

            // The three header types share one holder class and differ only in the layout resource
            // passed to the factory.
            HeaderHolder.POPULAR_SEARCHES -> {
                HeaderHolder.FACTORY.create(
                    inflater,
                    parent,
                    R.layout.header_most_popular_searches,
                )
            }

            HeaderHolder.POWERED_BY_GOOGLE -> {
                HeaderHolder.FACTORY.create(
                    inflater,
                    parent,
                    R.layout.header_powered_by_google,
                )
            }

            HeaderHolder.LATEST_SEARCHES -> {
                HeaderHolder.FACTORY.create(
                    inflater,
                    parent,
                    R.layout.header_latest_searches,
                )
            }

            THEME_SEARCH_ITEM_SPAN -> {
                ThemeSuggestionViewHolder.create(
                    inflater,
                    parent,
                    listener,
                )
            }

            SuggestedThemeHolder.ITEM_SPAN -> {
                SuggestedThemeHolder.FACTORY.create(inflater, parent, listener)
            }

            else -> throw IllegalStateException("Invalid viewType ($viewType)")
        }
    }

    /**
     * Lets onBindViewHolder bind any data row without knowing its concrete holder class.
     */
    interface SuggestionBindable {
        fun bind(search: SearchAction)
    }

    /**
     * A holder with no binding and no click handling; all of its content comes from the layout
     * chosen when it was created.
     */
    internal class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * These header view types sit between the row ITEM_SPAN values and must stay distinct
             * from them and from THEME_SEARCH_ITEM_SPAN.
             */
            const val POPULAR_SEARCHES = 2
            const val POWERED_BY_GOOGLE = 4
            const val LATEST_SEARCHES = 6

            val FACTORY = HeaderHolderFactory()
        }

        class HeaderHolderFactory {
            /**
             * Inflates with attachToRoot set to false because RecyclerView attaches item views
             * itself; parent is passed only so the layout params resolve against it.
             */
            fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                layout: Int,
            ) = layoutInflater.inflate(layout, parent, false).let { view -> HeaderHolder(view) }
        }
    }

    internal class LastSearchHolder(
        private val binding: ViewDataBinding,
        private val showDates: Boolean,
        private val listener: SearchListener,
    ) : RecyclerView.ViewHolder(binding.root), SuggestionBindable {

        /**
         * Items of any other type are ignored, which leaves the previous binding in place. The
         * click listener is replaced on every bind, so a recycled row always reports the query of
         * its current item.
         */
        override fun bind(search: SearchAction) {
            if (search is LastSearch) {
                // data binding variable ids
                binding.setVariable(70, search.query)
                // Every recent-search row gets the same showDates value that the adapter was built
                // with.
                binding.setVariable(27, showDates)
                binding.root.setOnClickListener {
                    listener.onSearchQuerySelected(search.query)
                }
            }
        }

        companion object {
            const val ITEM_SPAN = 3
            val FACTORY = LastSearchHolderFactory()
        }

        class LastSearchHolderFactory {
            fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                showDates: Boolean,
                listener: SearchListener,
            ): LastSearchHolder = DataBindingUtil
                .inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.row_last_search,
                    parent,
                    false,
                )
                .let { binding -> LastSearchHolder(binding, showDates, listener) }
        }
    }

    internal class SuggestedThemeHolder(
        private val binding: ViewDataBinding,
        private val listener: SearchListener,
    ) : RecyclerView.ViewHolder(binding.root), SuggestionBindable {
        /**
         * Binds only SuggestedTheme items and replaces the click listener on each bind, as the
         * other holders do.
         */
        override fun bind(search: SearchAction) {
            if (search is SearchAction.SuggestedTheme) {
                binding.setVariable(80, search.theme)
                binding.root.setOnClickListener {
                    // The click is first sent to analytics with the theme's id, and only then does
                    // the listener receive the whole theme.
                    AnalyticsTracker.trackRegionThemesClick(search.theme.id)
                    listener.onThemeSelected(search.theme)
                }
            }
        }

        companion object {
            const val ITEM_SPAN = 7
            val FACTORY = SuggestedThemeHolderFactory()
        }

        class SuggestedThemeHolderFactory {
            fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                listener: SearchListener,
            ): SuggestedThemeHolder = DataBindingUtil
                .inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.row_suggested_theme,
                    parent,
                    false,
                )
                .let { binding -> SuggestedThemeHolder(binding, listener) }
        }
    }

    internal class SuggestionRowHolder(
        private val binding: ViewDataBinding,
        private val listener: SearchListener,
    ) : RecyclerView.ViewHolder(binding.root), SuggestionBindable {

        /**
         * Binds only Suggestion items; the same suggestion value goes to the binding and to
         * onSuggestionSelected when the row is tapped.
         */
        override fun bind(suggestion: SearchAction) {
            if (suggestion is Suggestion) {
                binding.setVariable(79, suggestion.suggestion)
                binding.root.setOnClickListener {
                    listener.onSuggestionSelected(suggestion.suggestion)
                }
            }
        }

        companion object {
            const val ITEM_SPAN = 0

            val FACTORY = SuggestionRowHolderFactory()
        }

        class SuggestionRowHolderFactory {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup, listener: SearchListener) =
                DataBindingUtil
                    .inflate<ViewDataBinding>(
                        layoutInflater,
                        R.layout.row_suggestion,
                        parent,
                        false,
                    )
                    .let { binding -> SuggestionRowHolder(binding, listener) }
        }
    }

    internal class MostPopularHolder(
        private val binding: ViewDataBinding,
        private val listener: SearchListener,
    ) : RecyclerView.ViewHolder(binding.root), SuggestionBindable {

        /**
         * Binds only MostPopular items; the location shown in the row is the value that
         * onLocationSelected receives on a click.
         */
        override fun bind(suggestion: SearchAction) {
            if (suggestion is MostPopular) {
                binding.setVariable(64, suggestion.location)
                binding.root.setOnClickListener {
                    listener.onLocationSelected(suggestion.location)
                }
            }
        }

        companion object {
            const val ITEM_SPAN = 1
            val FACTORY = MostPopularHolderFactory()
        }

        class MostPopularHolderFactory {
            fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                listener: SearchListener,
            ): MostPopularHolder = DataBindingUtil
                .inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.row_most_popular,
                    parent,
                    false,
                )
                .let { binding -> MostPopularHolder(binding, listener) }
        }
    }

    companion object {
        // view type of theme based search rows
        const val THEME_SEARCH_ITEM_SPAN = 5
        /**
         * ListAdapter runs these two checks while it diffs a newly submitted list against the
         * current one, and uses the results to decide which rows are inserted, removed or changed.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SearchAction>() {
            override fun areItemsTheSame(
                oldItem: SearchAction,
                newItem: SearchAction,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SearchAction,
                newItem: SearchAction,
            ): Boolean {
                return oldItem::class.java == newItem::class.java
            }
        }
    }
}
