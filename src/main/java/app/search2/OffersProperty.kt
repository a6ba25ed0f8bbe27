package app.search2

import com.brarivia.brarivia.model.search.OfferWithState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// offers property with changed listener
class OffersProperty(
        value: Any?,
        private val generator: SearchResultItemsGenerator
) : ObservableProperty<Any?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // The unchecked cast throws for a null value or a non-list, and element types are not
        // checked.
        val offers = newValue as List<OfferWithState>
        // Every assignment is pushed, even when the new list equals the old.
        generator.dataSubject.onNext(offers)
    }
}
