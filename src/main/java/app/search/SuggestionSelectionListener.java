/*
 * Callback that receives a chosen autocomplete suggestion together with the search query metadata,
 * the origin location and the typed text.
 */
package app.search;

import com.brarivia.brarivia.model.Location;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.search.AutocompleteSuggestion;

public interface SuggestionSelectionListener {
    void onSuggestionSelected(
            AutocompleteSuggestion input,
            SearchQuery searchQueryMetaData,
            Location originLocation,
            String autocompleteInputText);
}
