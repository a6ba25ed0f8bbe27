/*
 * Renders the autocomplete state held by the view model and sends every user action back to it or
 * to the callbacks. Query, suggestions and themes are observed state, so any change in the view
 * model recomposes the field and the list.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import viewmodels.AutoCompleteViewModel

/**
 * Destination autocomplete: a text field, the matching themes (when the view model shows themes)
 * and the suggestions for the text. A suggestion returns criteria through onSelect, a theme its id
 * through onSelectTheme; the keyboard's search action searches for the text as typed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoCompleteScreen(
    autoCompleteViewModel: AutoCompleteViewModel,
    onCancel: () -> Unit,
    onSelect: (SearchCriteria) -> Unit,
    onSelectTheme: (String) -> Unit,
) {
    // The field renders this value and keeps no text of its own, so a keystroke shows only once
    // updateQuery has changed the query.
    val query by autoCompleteViewModel.query.collectAsState()
    val suggestions by autoCompleteViewModel.suggestions.collectAsState()
    // Themes are listed above all suggestions; an empty list adds no rows.
    val themes by autoCompleteViewModel.themes.collectAsState()
    // Remembered so the same requester survives recomposition and the focus request in the effect
    // reaches the field.
    val focusRequester = remember { FocusRequester() }

    // The field takes the focus on opening so the keyboard is ready for typing.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextField(
                        value = query,
                        onValueChange = { autoCompleteViewModel.updateQuery(it) },
                        placeholder = { Text(stringResource(R.string.search)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { autoCompleteViewModel.submitQuery() }),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        // The close icon carries a description, so screen readers can announce the
                        // cancel action.
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // A theme row's title falls back from name to short name to id.
            items(themes) { theme ->
                ListItem(
                    headlineContent = { Text(theme.name ?: theme.shortName ?: theme.id) },
                    modifier = Modifier.clickable { onSelectTheme(theme.id) },
                )
                // Every row, the last one included, is followed by a divider.
                HorizontalDivider()
            }
            // The view model turns a tapped suggestion into search criteria before it reaches
            // onSelect. The title falls back from mainPart to value to empty text, and pathName,
            // when present, becomes the second line.
            items(suggestions) { suggestion ->
                ListItem(
                    headlineContent = { Text(suggestion.mainPart ?: suggestion.value.orEmpty()) },
                    supportingContent = suggestion.pathName?.let { path -> { Text(path) } },
                    modifier = Modifier.clickable { onSelect(autoCompleteViewModel.criteriaFor(suggestion)) },
                )
                HorizontalDivider()
            }
        }
    }
}
