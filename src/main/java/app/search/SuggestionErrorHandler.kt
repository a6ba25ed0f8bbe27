/*
 * Reports a failure in the suggestion text stream to Monitoring as a logical error event carrying
 * the throwable's stack trace; AutocompleteFragment passes it to doOnError.
 */
package app.search

import io.reactivex.functions.Consumer
import app.monitoring3.Monitoring
import monitoring.model.ErrorType as Category
import monitoring.model.ErrorEvent
import monitoring.model.Level

object SuggestionErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Monitoring.onError(
            ErrorEvent(
                message = "Could not show Suggestions",
                level = Level.Error,
                errorType = Category.Logical,
                method = "setupSuggestionListenerForEditText",
                stackTrace = throwable.stackTraceToString(),
                tags = listOf("autocomplete, search"),
            ),
        )
    }
}
