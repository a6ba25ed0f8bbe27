/*
 * A suspending function object that animates the carousel's pager to the page before the current
 * one.
 */
package ui.details.composables

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Moves the image carousel one page back.
internal class CarouselScrollPrevious(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Target is currentPage minus one, read at call time; suspends until the animation ends.
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
