/*
 * Shows a row that moves sideways on its own by scrolling a fixed pixel step over and over, and
 * users cannot swipe it. AutoScrollingRow starts the autoScroll loop on the same LazyListState it
 * gives to LazyRow. infinityItems repeats the source items by index modulo, so the row has enough
 * content to scroll through.
 */
package com.brarivia.designsystem.composable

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
import com.brarivia.designsystem.core.Dimens
import kotlinx.coroutines.delay

/**
 * With the defaults, 1 pixel every 20 ms gives at most about 50 pixels per second.
 */
private const val DELAY_BETWEEN_SCROLL_MS = 20L
private const val SCROLL_DX = 1f

@Composable
fun <T> AutoScrollingRow(
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    scrollDx: Float = SCROLL_DX,
    delayBetweenScrollMs: Long = DELAY_BETWEEN_SCROLL_MS
) {
    val lazyRowState = rememberLazyListState()
    val imageList = remember(items) { items }

    // The key is Unit, so changing items, scrollDx or delayBetweenScrollMs does not restart the
    // loop.
    LaunchedEffect(Unit) {
        autoScroll(lazyRowState, scrollDx, delayBetweenScrollMs)
    }
    LazyRow(
        modifier = modifier.fillMaxWidth().padding(
            top = Dimens.paddingSmall
        ),
        state = lazyRowState,
        userScrollEnabled = false
    ) {
        infinityItems(
            count = imageList.size
        ) { index ->
            itemContent.invoke(imageList[index])
            Spacer(modifier = Modifier.width(Dimens.paddingMedium))
        }
    }
}

// Scrolls the row by scrollDx pixels forever, pausing between steps.
private suspend fun autoScroll(
    lazyListState: LazyListState,
    scrollDx: Float,
    delayBetweenScrollMs: Long
) {
    while (true) {
        // PreventUserInput priority keeps user gestures from interrupting each step.
        lazyListState.scroll(scrollPriority = MutatePriority.PreventUserInput) {
            scrollBy(pixels = scrollDx)
        }
        delay(delayBetweenScrollMs)
    }
}

fun LazyListScope.infinityItems(
    count: Int,
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit
) {
    // This guard keeps the modulo below from dividing by zero.
    if (count == 0) return
    // 100 items in total, cycling through the source items
    items(100) {
        // With 3 items, index 4 shows item 1 (4 % 3); once all 100 entries have passed, scrollBy
        // has nothing left to move.
        itemContent(it % count)
    }
}
