package com.brarivia.brarivia.ui.onboarding

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope

object OnboardingScreenLambdas {
    /**
     * Page index 0 shows the welcome content and page n shows pages[n - 1], so the pager's page
     * count must be pages.size + 1 or the last lookup goes out of bounds.
     */
    val pagerLambda: @Composable PagerScope.(Int) -> Unit =
        { page: Int ->
            // The first page is the welcome content, the rest come from the page list
            if (page == 0) {
                GettingStartedContent()
            } else {
                OnboardingContent(
                    pages
                        .get(page - 1)
                )
            }
        }
}
