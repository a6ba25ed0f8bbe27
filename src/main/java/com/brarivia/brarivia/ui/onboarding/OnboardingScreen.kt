/*
 * Shows a paged introduction that ends by calling navigateNext. A pager walks through the entries
 * of pages plus one extra index that has no content, and one shared pager state drives the main
 * button, its label and which skip control or page indicator is shown. Each button tap advances
 * one page through a coroutine scope tied to the composition. Once the pager sits on the index
 * equal to pages.size, a tap calls navigateNext instead. Either skip text also calls navigateNext
 * directly, so the caller decides what follows onboarding.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.onboarding.OnboardingPage
import app.theme.AppDimens
import app.theme.AppTheme
import kotlinx.coroutines.launch

/**
 * Each entry pairs a title string resource with a drawable, and the list order is the swipe order.
 * Its size decides which pager indices draw content and the page on which the button stops
 * scrolling and navigates.
 */
internal val pages = listOf(
    OnboardingPage(
        title = R.string.onboarding_stay_flexible,
        image = R.drawable.welcome1
    ),
    OnboardingPage(
        title = R.string.onboarding_get_discounts,
        image = R.drawable.welcome2
    ),
    OnboardingPage(
        title = R.string.onboarding_save_bookings,
        image = R.drawable.welcome3
    )
)

/**
 * navigateNext is the only way out of this screen, and it is reached from either skip text or from
 * a button tap on the final index.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
@Suppress("LongMethod")
fun OnboardingScreen(navigateNext: () -> Unit) {
    // Every control below reads currentPage from this one state, so a page change recomposes the
    // button label, both skip texts and the indicator.
    val pagerState = rememberPagerState(initialPage = 0)
    // animateScrollToPage suspends, so the click handler cannot call it directly. This scope is
    // tied to the composition and is cancelled when the screen leaves it.
    val scope = rememberCoroutineScope()

    Column {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_brarivia_logo_vector),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .padding(start = AppDimens.spacingMedium),
                tint = AppTheme.colors.primary
            )
            Spacer(modifier = Modifier.weight(1f))
            // The top skip appears only from page 1 on, while the bottom skip is shown only on
            // page 0. Once the animations settle, exactly one skip text is visible.
            AnimatedVisibility(visible = pagerState.currentPage > 0) {
                Text(
                    text = stringResource(R.string.skip),
                    modifier = Modifier
                        .padding(end = AppDimens.spacingMedium)
                        .clickable { navigateNext() },
                    style = AppTheme.typography.button
                )
            }
        }
        // One page per onboarding entry plus a final page
        HorizontalPager(
            count = 4,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = pagerState
        ) { pageIndex ->
            if (pageIndex < pages.size) {
                // Indices 0 to 2 pass the size check and draw an image and title. Index 3 is the
                // fourth pager page; it fails the check and composes nothing.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.spacingMedium)
                        .height(400.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Image(
                        painter = painterResource(id = pages[pageIndex].image),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            bottom = AppDimens.spacingLarge,
                            start = AppDimens.spacingMedium,
                            end = AppDimens.spacingMedium
                        )
                    )
                    Text(
                        text = stringResource(id = pages[pageIndex].title),
                        style = AppTheme.typography.h1,
                        color = AppTheme.colors.onPrimary,
                        modifier = Modifier.padding(top = AppDimens.spacingLarge)
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth()
        ) {
            // For example, with three entries, taps on pages 0, 1 and 2 scroll to 1, 2 and 3. A
            // tap on page 3 equals pages.size and calls navigateNext.
            Button(
                onClick = {
                    if (pagerState.currentPage == pages.size) {
                        navigateNext()
                    } else {
                        // Each tap launches its own scroll to the page after the current one, so
                        // the target is computed from currentPage at the time of the tap.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.spacingMedium)
                    .padding(top = AppDimens.spacingLarge)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            ) {
                // The label is get_started only on page 0. It is app_continue on every later page,
                // including the last, where a tap leaves the screen.
                Text(
                    text = if (pagerState.currentPage == 0) {
                        stringResource(R.string.get_started)
                    } else {
                        stringResource(R.string.app_continue)
                    },
                    modifier = Modifier.padding(vertical = AppDimens.spacingSmall),
                    style = AppTheme.typography.button,
                    color = AppTheme.colors.onPrimary
                )
            }
            Row(
                modifier = Modifier
                    .height(48.dp)
                    .padding(vertical = AppDimens.spacingLarge)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AnimatedVisibility(visible = pagerState.currentPage == 0) {
                    Text(
                        text = stringResource(R.string.skip),
                        modifier = Modifier
                            .padding(AppDimens.spacingSmall)
                            .clickable { navigateNext() },
                        style = AppTheme.typography.button
                    )
                }
                AnimatedVisibility(visible = pagerState.currentPage > 0) {
                    // The indicator takes its dot count from the same pager state the pager was
                    // given. It is hidden on page 0, where the skip text takes its place.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier.padding(AppDimens.spacingXSmall),
                        activeColor = colorResource(R.color.bahamas)
                    )
                }
            }
        }
    }
}
