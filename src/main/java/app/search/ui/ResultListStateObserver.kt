package app.search.ui

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Publishes every new view state to the view model's live data.
class ResultListStateObserver(
    initialValue: ResultListViewState?,
    private val viewModel: SearchResultViewModel
) : ObservableProperty<ResultListViewState?>(initialValue) {

    /**
     * Runs after every assignment, even when the value is equal. LiveData.setValue must run on the
     * main thread.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ResultListViewState?,
        newValue: ResultListViewState?
    ) {
        viewModel.viewStateLiveData.value = newValue
    }
}
