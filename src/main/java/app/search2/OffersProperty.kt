/*
 * Serves as a property delegate for a search-item list and pushes every assigned list into the
 * generator's data stream.
 */
package app.search2

import app.search.model.SearchListItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// offers property with changed listener
class OffersProperty(
        value: List<SearchListItem>,
        private val generator: SearchResultItemsGenerator
) : ObservableProperty<List<SearchListItem>>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<SearchListItem>, newValue: List<SearchListItem>) {
        generator.data.onNext(newValue)
    }
}
