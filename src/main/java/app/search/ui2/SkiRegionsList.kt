/*
 * Emits one SearchPelvoRiaItem per resort and passes each row its index, so the shared onClick
 * learns which row was tapped.
 */
package app.search.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia

/**
 * The ski resorts of a search, one row each in list order; a tap on a row reports the resort and
 * its position.
 */
@Composable
fun SkiRegionsList(
    regions: List<PelvoRia>,
    modifier: Modifier = Modifier,
    onClick: (PelvoRia, Int) -> Unit,
) {
    Column(modifier) {
        // Column is not lazy, so every resort row is composed at once.
        regions.forEachIndexed { position, resort ->
            SearchPelvoRiaItem(
                modifier = Modifier,
                item = resort,
                position = position,
                onClick = onClick,
            )
        }
    }
}
