/*
 * Runs a horizontal row that scrolls itself forever: a coroutine started on first composition
 * keeps nudging the shared LazyListState while the LazyRow, with user scrolling disabled, shows
 * the items repeated by infinityItems. The row only ever moves forward, so the 100 repeats hide
 * the end of the list for a while.
 */
package widget

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import kotlinx.coroutines.delay

@Composable
fun <T> AutoScrollingRow(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    scrollDx: Float = 1f,
    delayBetweenScrollMs: Long = 20,
) {
    val lazyListState = rememberLazyListState()
    // The list is kept for sizing and refreshed whenever a new list is passed in.
    val rememberedItems = remember(items) { items }

    // Keyed on Unit, so the loop starts once when the row enters composition and is cancelled when
    // it leaves; later scrollDx or delay values are not picked up.
    LaunchedEffect(Unit) {
        autoScroll(lazyListState, scrollDx, delayBetweenScrollMs)
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppDimens.spacing),
        state = lazyListState,
        userScrollEnabled = false,
    ) {
        infinityItems(rememberedItems.size) {
            itemContent(items[it])
            Spacer(Modifier.width(AppDimens.spacingSmall))
        }
    }
}

private suspend fun autoScroll(lazyListState: LazyListState, scrollDx: Float, delayBetweenScrollMs: Long) {
    while (true) {
        // Each pass moves scrollDx pixels, then waits; the defaults of 1 px every 20 ms give about
        // 50 px per second.
        lazyListState.scroll(MutatePriority.PreventUserInput) {
            scrollBy(scrollDx)
        }
        delay(delayBetweenScrollMs)
    }
}

// Repeats the content 100 times so the row appears endless.
fun LazyListScope.infinityItems(size: Int, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) {
    // An empty list would make the modulo below divide by zero.
    if (size == 0) return
    items(100) {
        // Maps the repeated index back into the list, e.g. size 3 and item 7 give 7 % 3 = 1.
        itemContent(it % size)
    }
}
