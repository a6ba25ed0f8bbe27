/*
 * Shows a floating bottom card that summarises the chosen ski resorts and offers a search button,
 * fading in only while the list is non-empty. Each resort adds a 64dp image to a stack that
 * animates in from the left. The newest image is tilted. A pluralised count sits next to the
 * stack, and the button forwards taps to the caller's onSearch.
 */
package searchbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia
import widget.PropertyImage
import com.brarivia.designsystem.composable.pluralResource

@Composable
fun SkiSearchBottomBarComponent(
    resorts: List<PelvoRia>,
    onSearch: () -> Unit,
) {
    // Visibility follows resorts.isNotEmpty(), so an empty list fades the whole card out over
    // 150ms. Entry fades from alpha 0.1 rather than 0.
    AnimatedVisibility(
        visible = resorts.isNotEmpty(),
        enter = fadeIn(animationSpec = tween(durationMillis = 150), 0.1f),
        exit = fadeOut(animationSpec = tween(durationMillis = 150)),
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth()
                .padding(12.dp)
                .wrapContentHeight(),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            color = AppTheme.colors.surface,
            elevation = 8.dp,
        ) {
            // The three children share the row's width by weight (1.2 : 3 : 2), so the image stack
            // gets about 19% and the button about 32%.
            Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With TopEnd alignment and no offsets, every image is drawn in the same spot, and
                // later indices paint over earlier ones.
                Box(
                    modifier = Modifier.weight(1.2f),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    // The images are stacked; each slides in from the left and the last one is tilted.
                    resorts.forEachIndexed { index, resort ->
                        val animatable = remember { Animatable(-200f) }
                        // Keyed on the remembered Animatable, so the slide runs once per instance
                        // rather than on every recomposition.
                        LaunchedEffect(animatable) {
                            // Moves from the starting -200 pixels to 0 using Animatable's default
                            // spec.
                            animatable.animateTo(0f)
                        }
                        // Trails the Animatable's current value through a 20ms tween and feeds
                        // translationX below.
                        val textAnim by animateFloatAsState(
                            targetValue = animatable.value,
                            animationSpec = TweenSpec(durationMillis = 20, easing = FastOutLinearInEasing),
                        )
                        // Only the last index targets 15 degrees. When a fourth resort is added,
                        // index 2 eases back to 0 while index 3 tilts to 15.
                        val padding by animateFloatAsState(
                            targetValue = if (index == resorts.size - 1) 15.0f else 0.0f,
                            animationSpec = TweenSpec(durationMillis = 20, easing = FastOutLinearInEasing),
                        )
                        // Prefers the resort's own image, then the first region's image, and falls
                        // back to an empty string when both are null.
                        val imageUrl = resort.imageUrl ?: resort.regions?.firstOrNull()?.imageUrl ?: ""
                        PropertyImage(
                            modifier =
                                Modifier
                                    .graphicsLayer(translationX = textAnim, rotationZ = padding),
                            url = imageUrl,
                            width = 64.dp,
                            height = 64.dp,
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(horizontal = AppDimens.spacingMedium).weight(3f),
                ) {
                    // The count is passed both as the plural quantity and as the format argument.
                    // For 3 resorts, the form for 3 is chosen and 3 is filled in.
                    Text(
                        text = pluralResource(R.plurals.theme_ski_resort_count, resorts.size, resorts.size),
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body,
                    )
                }
                // Taps go straight to onSearch, with no check here of the list.
                Button(
                    onClick = onSearch,
                    modifier = Modifier.weight(2f),
                    shape = RoundedCornerShape(24.dp),
                    content = {
                        Text(
                            text = stringResource(R.string.theme_ski_search_button),
                            style = AppTheme.typography.subtitle,
                            fontWeight = FontWeight.Bold,
                        )
                    },
                )
            }
        }
        // Sits inside the visibility block, so it appears and disappears together with the card.
        Spacer(modifier = Modifier.height(AppDimens.bottomSpace))
    }
}
