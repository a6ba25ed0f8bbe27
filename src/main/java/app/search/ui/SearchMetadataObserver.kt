package app.search.ui

import com.brarivia.brarivia.ui.searchresult.data.model.SearchResultMetadata
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Publishes every new search metadata to the view model's live data.
class SearchMetadataObserver(
    initialValue: SearchResultMetadata,
    private val viewModel: SearchResultViewModel
) : ObservableProperty<SearchResultMetadata>(initialValue) {

    /**
     * Runs after every assignment, even when the value is equal.
     * setValue needs the main thread.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: SearchResultMetadata,
        newValue: SearchResultMetadata
    ) {
        viewModel.metadataLiveData.value = newValue
    }
}
