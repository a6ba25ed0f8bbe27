/*
 * Lays out one onboarding page as a top-aligned, centred column: a padded title, the page's image,
 * then a divider. The Column measures the title and divider first, and the weighted image takes at
 * most the height that is left.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brarivia.brarivia.data.domain.onboarding.OnboardingPage
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun OnboardingContent(onboardingPage: OnboardingPage) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The painter is kept in a variable because its intrinsic size also sets the image's
        // aspect ratio; a 1200 by 800 drawable, for example, gives a ratio of 1.5.
        val painter = painterResource(onboardingPage.image)
        // Both the title and the image come from resource ids held by the OnboardingPage.
        val title = stringResource(onboardingPage.title)

        // Long titles stop at four lines, and the same screen padding is applied on all four
        // sides.
        Text(
            modifier = Modifier.padding(
                horizontal = AppDimens.screenPadding,
                vertical = AppDimens.screenPadding
            ),
            text = title,
            style = AppTheme.typography.titleLarge,
            maxLines = 4,
        )

        // Keeps the image's own aspect ratio while sharing the remaining height
        Image(
            modifier = Modifier.weight(1f, fill = false).aspectRatio(
                painter.intrinsicSize.width / painter.intrinsicSize.height,
            ).fillMaxWidth(),
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        // The divider follows the image directly with no spacing, so it stays attached below the
        // image whatever size the image ends up.
        HorizontalDivider()
    }
}
