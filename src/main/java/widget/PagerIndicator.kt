/*
 * Draws a row of page dots for an accompanist PagerState and keeps the current page centered in a
 * fixed-width window. User scrolling is off, so each change of currentPage starts an animated
 * scroll that recenters the row. Each dot gets one scale value, chosen by its distance from the
 * current page, which sets both its width and its alpha.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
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
import com.google.accompanist.pager.PagerState

/**
 * @param visibleCount 보여질 최대 갯수
 * @param itemSize 인디케이터 아이템 사이즈
 * @param shape 아이템 모양
 * @param spacing 아이템 간 간격
 * @param activeColor 선택된 아이템 색상
 * @param inactiveColor 비선택 아이템 색상
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    visibleCount: Int = 5,
    itemSize: Dp = 12.dp,
    shape: Shape = CircleShape,
    spacing: Dp = 6.dp,
    activeColor: Color = Color.Blue,
    inactiveColor: Color = Color.DarkGray,
    onClick: ((Int) -> Unit)? = null
) {
    val scrollState = rememberLazyListState()
    val count = pagerState.pageCount
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }
    val itemSizePx = with(LocalDensity.current) { itemSize.toPx() }
    // With the defaults, 5 items of 12.dp and 4 gaps of 6.dp give a width of 84.dp.
    val width = ((itemSize * visibleCount) + (spacing * (visibleCount - 1)))

    LaunchedEffect(key1 = currentPage) {
        val viewportWidth = scrollState.layoutInfo.viewportSize.width
        // An offset of half the item minus half the viewport puts the item's center at the
        // viewport's center. For example, a 24 px item in a 168 px viewport gives -72, so the item
        // starts at 72 px.
        scrollState.animateScrollToItem(
            currentPage,
            ((itemSizePx / 2) - (viewportWidth / 2)).toInt()
        )
    }
    // Touch scrolling is disabled, so only the effect above moves this row.
    LazyRow(
        modifier = modifier.width(width),
        state = scrollState,
        contentPadding = PaddingValues(vertical = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        userScrollEnabled = false
    ) {
        items(count) { index ->
            val isCurrentItem = index == currentPage
            // With visibleCount 5 the half is 2, so while the page is 0 or 1, dots from index 4
            // onward sit at the right edge and shrink.
            val isRangeScroll = (currentPage < visibleCount / 2) && index >= visibleCount - 1
            // Once the page reaches 2, dots two or more after it shrink.
            val isRangeScroll2 = (currentPage >= visibleCount / 2) &&
                    (index >= currentPage + visibleCount / 2) &&
                    index <= count - (visibleCount / 2) + 1
            // Dots two or more before the page shrink once the page passes 2, but only where index
            // < count - visibleCount + 1. With count 10 and page 5, dots 0–3 and 7–9 shrink, while
            // 4 and 6 stay at 0.6.
            val hideOrView =
                (index <= currentPage - visibleCount / 2 && currentPage > visibleCount / 2) &&
                        (index < count - visibleCount + 1)

            // Items near the edges of the visible window are drawn smaller and fainter
            val scale = if (isCurrentItem) 1f else {
                if (hideOrView || isRangeScroll || isRangeScroll2) 0.4f else 0.6f
            }
            val clickableModifier = Modifier.clickable {
                onClick?.invoke(index)
            }

            Box(
                modifier = Modifier
                    .graphicsLayer {
                        // Only the horizontal axis is scaled, so reduced dots get narrower but
                        // keep full height, and the same value fades them.
                        scaleX = scale
                        alpha = scale
                    }
                    .clip(shape)
                    .size(itemSize)
                    .background(
                        color = if (isCurrentItem) activeColor else inactiveColor,
                        shape = shape
                    )
                    .run {
                        // Without a callback no clickable is added, so the dots have no click
                        // handling.
                        if (onClick == null) {
                            this
                        } else {
                            this.then(clickableModifier)
                        }
                    }

            )
        }
    }
}
