/*
 * Draws a row of page-indicator dots for a PagerState, sized to show indicatorCount dots at once,
 * with one dot per page. The dot for the current page is highlighted and kept centred by scrolling
 * the row, while the other dots shrink and fade by how far they sit from it. Tapping a dot only
 * reports its index to onClick.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorCount: Int = 5,
    indicatorSize: Dp = 12.dp,
    indicatorShape: Shape = CircleShape,
    spacing: Dp = 6.dp,
    activeColor: Color = Color.Blue,
    inActiveColor: Color = Color.DarkGray,
    onClick: ((index: Int) -> Unit)? = null,
) {
    val lazyListState: LazyListState = rememberLazyListState()
    // Width that fits exactly indicatorCount dots and their gaps, e.g. 5 dots of 12dp with 6dp
    // spacing give 5*12 + 4*6 = 84dp.
    val totalIndicatorWidthInDp = indicatorSize * indicatorCount + spacing * (indicatorCount - 1)
    // Pixel width of one dot, needed because scrollToItem takes its offset in pixels.
    val indicatorWidthInPx = with(LocalDensity.current) { indicatorSize.toPx() }
    // The derived state changes only when currentPage does, so the effect below restarts only on a
    // real page change.
    val currentItem by remember { derivedStateOf { pagerState.currentPage } }
    val itemCount = pagerState.pageCount
    // Scrolls the row so that the current indicator is centered in the viewport
    LaunchedEffect(currentItem) {
        val viewportWidth = lazyListState.layoutInfo.viewportSize.width
        // A negative offset moves the item right of the viewport start, e.g. a 24px dot in a 168px
        // viewport gives 12 - 84 = -72, putting the dot's centre at 84px.
        val centerOffset =
            (indicatorWidthInPx / 2 - viewportWidth / 2).toInt()
        lazyListState.scrollToItem(
            currentItem,
            centerOffset
        )
    }
    // User scrolling is off, so the effect above alone sets which dots are visible.
    LazyRow(
        modifier = modifier
            .width(totalIndicatorWidthInDp),
        state = lazyListState,
        contentPadding = PaddingValues(vertical = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false
    ) {
        // Builds one dot for every page of the pager, not only the indicatorCount that fit in the
        // viewport.
        items(
            count = itemCount,
            itemContent = { index ->
                val isSelected = index == currentItem
                val isPreviousOfDisplayed =
                    currentItem < indicatorCount / 2 && index >= indicatorCount - 1
                val isNextFromDisplayed =
                    currentItem >= indicatorCount / 2 && index >= currentItem + indicatorCount / 2 && index <= itemCount - indicatorCount / 2 + 1
                val isSecondAway = isPreviousOfDisplayed || isNextFromDisplayed
                val isLastFromDisplayed =
                    index <= currentItem - indicatorCount / 2 && currentItem > indicatorCount / 2 && index < itemCount - indicatorCount + 1
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            // Selected dots get 1, dots flagged as past the visible window get
                            // 0.4, the rest 0.6. With indicatorCount 5 and page 0, dots 4 and up
                            // are 0.4. With page 5 of 10, dots 0 to 3 and 7 to 9 are 0.4.
                            val scale =
                                if (isSelected) 1f else if (isLastFromDisplayed || isSecondAway) .4f else .6f
                            // Alpha follows the scale, so smaller dots are also fainter.
                            alpha = scale
                            // Only the width is scaled, so every dot keeps the full indicatorSize
                            // height.
                            scaleX = scale
                        }
                        .clip(indicatorShape)
                        .size(indicatorSize)
                        .background(
                            if (isSelected) activeColor else inActiveColor,
                            indicatorShape
                        )
                        .then(onClick?.let { clickableOnClick ->
                            Modifier.clickable {
                                // The pager page is not changed here; the caller must act on the
                                // index.
                                clickableOnClick(index)
                            }
                        } ?: Modifier)
                )
            }
        )
    }
}
