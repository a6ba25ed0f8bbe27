/*
 * Renders a provider summary block in Compose from a ProviderInformationState. The top-level
 * composable fades the block in and out depending on whether the state is Available. It hands the
 * content to ProviderInfoOverviewItem, which draws a heading, an optional logo and name row, and
 * then one icon row for each optional field that is non-null. A faint divider closes the block.
 * Apart from the image painter, nothing is remembered between recompositions; every row is rebuilt
 * directly from the state passed in.
 */
package dh

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.brarivia.brarivia.R
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import modifiers.coloredShadow
import app.details.ProviderInformationState
import java.text.NumberFormat

@Composable
fun ProviderInfoOverviewComponent(
  modifier: Modifier = Modifier,
  state: ProviderInformationState,
) {
  // Visibility depends only on the state's type. When the state switches to Unavailable, the
  // content is still composed during the fade-out, but the when below draws nothing for it, so
  // only the divider fades away.
  AnimatedVisibility(
    visible = state is ProviderInformationState.Available,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    Column(modifier = modifier) {
      // The when has to be exhaustive over the state types. The Unavailable branch is empty
      // because AnimatedVisibility already hides the block in that case.
      when (state) {
        ProviderInformationState.Unavailable -> {}
        is ProviderInformationState.Available -> ProviderInfoOverviewItem(state = state)
      }
      // The divider sits outside the when, so it is drawn for either branch, including during the
      // exit fade.
      Divider(
        modifier = Modifier
          .padding(top = AppDimens.dividerSpacing)
          .height(1.dp)
          .alpha(0.3f)
          .coloredShadow(AppColors.divider),
      )
    }
  }
}

/**
 * Takes only the Available subtype, so a caller must narrow the state first, as the smart cast in
 * the when above does.
 */
@Composable
fun ProviderInfoOverviewItem(
  state: ProviderInformationState.Available,
) {
  Column(
    modifier = Modifier,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = stringResource(R.string.selected_provider),
      letterSpacing = 0.6.sp,
      style = AppTheme.typography.body1,
    )
    Spacer(modifier = Modifier.height(AppDimens.titleSpacing))

    // The logo and the name are each optional and handled separately. If only the name exists, it
    // still gets its leading spacer and so starts slightly indented from the row's start.
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Provider logo
      state.providerLogo?.let { logoUrl ->
        Box(
          modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .background(color = AppColors.divider.copy(alpha = 0.2f)),
        ) {
          // Coil loads the logo asynchronously, and the painter is remembered for this logoUrl.
          // Crop fills the padded area inside the 80dp circular clip.
          Image(
            painter = rememberAsyncImagePainter(model = logoUrl),
            contentDescription = null,
            modifier = Modifier
              .align(Alignment.Center)
              .padding(AppDimens.smallSpacing),
            contentScale = ContentScale.Crop,
          )
        }
      }

      // Provider name with verified badge
      state.providerName?.let { name ->
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        // The same name appears twice: once as the bold title and once as the argument to the
        // verified-partner string resource.
        Column {
          Row(
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Text(
              text = name,
              fontWeight = FontWeight.SemiBold,
              letterSpacing = 0.6.sp,
              style = AppTheme.typography.caption,
            )
            Spacer(modifier = Modifier.width(AppDimens.smallSpacing))
            Icon(
              imageVector = Icons.Filled.Verified,
              contentDescription = null,
              tint = AppTheme.colors.onBackground,
            )
          }
          // This line is shown only when a name is present, because it sits inside the same let
          // block.
          Text(
            text = stringResource(R.string.verified_partner_text, name),
            letterSpacing = 0.6.sp,
            style = AppTheme.typography.caption,
          )
        }
      }
    }

    // This spacer is always added, even if no detail rows follow. The first row below adds its own
    // small spacer, so the gap before it is spacing plus smallSpacing.
    Spacer(modifier = Modifier.height(AppDimens.spacing))

    // Instant confirmation
    if (state.instantBookable == true) {
      // This runs only when instantBookable is exactly true. Both null and false skip the row.
      Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Filled.Bolt,
          contentDescription = null,
          tint = AppTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        Text(
          text = stringResource(R.string.instant_confirmation),
          letterSpacing = 0.6.sp,
          style = AppTheme.typography.caption,
        )
      }
    }

    // Rating
    state.reviewScore?.let { score ->
      Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Filled.Star,
          contentDescription = null,
          tint = AppTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        // The score is inserted with toString, so it gets no locale grouping or rounding, unlike
        // the counts below.
        Text(
          text = stringResource(R.string.average_score, score.toString()),
          letterSpacing = 0.6.sp,
          style = AppTheme.typography.caption,
        )
      }
    }

    state.reviewCount?.let { rawCount ->
      Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
      // The count is formatted with the default locale's number format. For example, 12345 becomes
      // "12,345" under US English and "12.345" under German. A new formatter is created on each
      // recomposition.
      val reviewCountFormatted = NumberFormat.getNumberInstance().format(rawCount)
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Filled.People,
          contentDescription = null,
          tint = AppTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        Text(
          text = stringResource(R.string.rating_reviews, reviewCountFormatted),
          letterSpacing = 0.6.sp,
          style = AppTheme.typography.caption,
        )
      }
    }

    state.countOfBookings?.let { rawCount ->
      Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
      // As with reviews, only null hides this row. A count of zero still shows a row reading "0"
      // once formatted.
      val countOfBookingsFormatted = NumberFormat.getNumberInstance().format(rawCount)
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(
          imageVector = Icons.Filled.CalendarToday,
          contentDescription = null,
          tint = AppTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        Text(
          text = stringResource(R.string.number_of_bookings, countOfBookingsFormatted),
          letterSpacing = 0.6.sp,
          style = AppTheme.typography.caption,
        )
      }
    }
  }
}
