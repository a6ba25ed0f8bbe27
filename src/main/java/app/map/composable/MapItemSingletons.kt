/*
 * Composable lambdas for the map's offer strip and its search button. Each is kept in an object
 * val, so it is created once and every caller gets the same instance. Each one draws with the app
 * theme and takes its text from string resources, so the labels follow the device language.
 */
package app.map.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R

/** Content of the loading card in the map's offer strip: a spinner in the middle of the card. */
internal object MapLoadingItemSingletons {
    /**
     * fillMaxSize with centre alignment keeps the spinner in the middle of whatever card size the
     * caller gives.
     */
    val loadingItemContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppTheme.colors.primary)
        }
    }
}

/** Content of the card shown in the offer strip when the map search found no offers. */
internal object MapNoResultsSingletons {
    /**
     * Padded and centred, so a headline that wraps stays inside the card.
     */
    val noResultsTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.noresults_screen_headline),
            modifier = Modifier.padding(AppDimens.cardPadding),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/** Label of the "search this area" button shown once the map has been moved. */
internal object MapSearchButtonSingletons {
    /**
     * Uses the material3 Text in the onPrimary colour, meant for a primary-coloured button; the
     * ColumnScope receiver lets it be passed as column content.
     */
    val searchButtonContent: @Composable ColumnScope.() -> Unit = {
        androidx.compose.material3.Text(
            text = stringResource(R.string.map_search_this_area),
            modifier = Modifier.padding(horizontal = AppDimens.m, vertical = AppDimens.spacing),
            color = AppTheme.colors.onPrimary,
            style = AppTheme.typography.body,
        )
    }
}
