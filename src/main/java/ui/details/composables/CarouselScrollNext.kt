/*
 * A suspending function object that animates the carousel's pager to the page after the current
 * one.
 */
package ui.details.composables

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Moves the image carousel one page forward.
internal class CarouselScrollNext(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * currentPage is read when invoked, and the call suspends until the scroll animation finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (pagerState.currentPage + 1).also { nextPage ->
            pagerState.animateScrollToPage(nextPage)
        }
    }
}
