/*
 * Renders the photo header from an ImageCarouselState. Available draws a pager of photos at a
 * fixed height, with arrow buttons laid over its edges. Each button launches a scroll on a
 * coroutine scope tied to the composition, and the buttons appear or vanish with the pager's
 * current page. Loading draws a placeholder of the same height, and Empty draws nothing.
 */
package app.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.ImageCarouselState
import app.theme.AppTheme
import coil.compose.AsyncImage
import com.brarivia.brarivia.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import ui.details.composables.CarouselScrollNext
import ui.details.composables.CarouselScrollPrevious
import ui.details.composables.ImageCarouselComposableSingletons

/**
 * Swipeable photo header of the offer details screen with previous/next buttons; a tap on a photo
 * calls [navigate] (the gallery). Loading keeps the space free, Empty shows nothing.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageCarouselComponent(
    modifier: Modifier = Modifier,
    state: ImageCarouselState,
    navigate: () -> Unit,
) {
    when (state) {
        is ImageCarouselState.Available -> {
            // The pager position is remembered across recompositions, starting at page 0; leaving
            // the Available state and coming back starts it over.
            val pagerState = rememberPagerState()
            // Click handlers cannot suspend, so the scroll blocks run on this scope, which is
            // cancelled when the carousel leaves the composition.
            val scope = rememberCoroutineScope()
            val images = state.images
            Box(modifier = modifier.fillMaxWidth().height(CAROUSEL_HEIGHT.dp)) {
                // One page per image; an empty list gives no pages, and then neither arrow shows.
                HorizontalPager(count = images.size, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    val item = images[page]
                    // The whole page is the tap target, and navigate gets no page index, so it is
                    // not told which photo was tapped.
                    Box(modifier = Modifier.fillMaxSize().clickable(onClick = navigate)) {
                        // Crop fills the page and cuts off whatever overflows, keeping each
                        // photo's aspect ratio.
                        AsyncImage(
                            model = item.imageUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxSize(),
                        )
                        if (item.showImageOverlay) {
                            // Darkens the lower part so the controls stay readable on light photos.
                            Box(
                                modifier = Modifier.fillMaxSize().background(
                                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.4f)))
                                )
                            )
                        }
                    }
                }
                // The arrows follow the current page: with 5 images, page 0 shows only next, page
                // 4 only previous, and a single image shows neither.
                if (pagerState.currentPage > 0) {
                    IconButton(
                        onClick = { scope.launch(block = CarouselScrollPrevious(pagerState)) },
                        modifier = Modifier.align(Alignment.CenterStart),
                    ) {
                        // Previous draws its icon inline with a content description; next reuses a
                        // shared icon lambda.
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.previous), tint = AppTheme.colors.icon)
                    }
                }
                if (pagerState.currentPage < images.size - 1) {
                    IconButton(
                        onClick = { scope.launch(block = CarouselScrollNext(pagerState)) },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        content = ImageCarouselComposableSingletons.nextArrowIconLambda,
                    )
                }
            }
        }
        // Same width and height as the loaded carousel, so the content below does not move when
        // the photos arrive.
        ImageCarouselState.Loading -> Box(
            modifier = modifier.fillMaxWidth().height(CAROUSEL_HEIGHT.dp).background(AppTheme.colors.iconBackground)
        )
        ImageCarouselState.Empty -> Unit
    }
}

/**
 * Height in dp, shared by the loaded carousel and the placeholder.
 */
private const val CAROUSEL_HEIGHT = 260
