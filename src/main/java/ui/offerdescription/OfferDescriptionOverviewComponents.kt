/*
 * Renders an offer's description section with Jetpack Compose, taking all data from
 * OfferDescriptionState and passing every user action back through callbacks, so no state is kept
 * here. The public overview component wraps a private chooser in a column with a divider below it.
 * The chooser shows either an external-partner notice, a fallback message or the full description.
 * The full description adds optional translate and show-original controls above collapsible HTML
 * that prefers the translated text.
 */
package ui.offerdescription

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import modifiers.coloredShadow
import app.theme.AppColors
import app.theme.AppDimens
import app.theme.AppTheme
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.details.OfferDescriptionState
import widget.HtmlExpandableText

@Composable
fun OfferDescriptionOverviewComponent(
    modifier: Modifier = Modifier,
    state: OfferDescriptionState,
    showMore: () -> Unit,
    navigate: () -> Unit,
    translate: () -> Unit,
    showOriginal: () -> Unit,
) {
    // Since visible is fixed at true, the fade-and-slide enter animation plays when this first
    // enters composition, and the exit transition is never reached from this call.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn().plus(slideInVertically()),
        exit = fadeOut()
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OfferDescriptionOverviewItem(state, showMore, navigate, translate, showOriginal)
            Divider(
                modifier = Modifier
                    .padding(top = AppDimens.dividerSpacing)
                    .height(1.dp)
                    .alpha(0.3f)
                    .coloredShadow(AppColors.divider)
            )
        }
    }
}

@Composable
fun ExternalPartnerDescriptionComponent(
    modifier: Modifier = Modifier,
    description: String,
    @StringRes linkTextRes: Int,
    navigate: () -> Unit
) {
    // The whole column, description and link text alike, is one click target that calls navigate.
    Column(modifier = modifier
        .clickable { navigate() }) {
        Text(
            text = description,
        )

        Text(
            text = textUnderlined(linkTextRes)
        )
    }
}

/**
 * Builds an AnnotatedString with the resource text in bold and underlined. It must be composable
 * because stringResource reads resources through composition.
 */
@Composable
private fun textUnderlined(@StringRes textRes: Int) = buildAnnotatedString {
    withStyle(
        SpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        )
    ) {
        append(stringResource(textRes))
    }
}

@Composable
fun NoDescriptionComponent() {
    Column {
        Text(text = stringResource(id = R.string.no_description_fallback))
    }
}

@Composable
fun OfferDescriptionComponent(
    state: OfferDescriptionState,
    showMore: () -> Unit,
    translate: () -> Unit,
    showOriginal: () -> Unit,
) {
    Column {
        // This depends only on showTranslate, not on whether a translation already exists, so this
        // link and the show-original row below can both appear at once.
        if (state.showTranslate) {
            Text(
                text = textUnderlined(R.string.translate_description),
                modifier = Modifier.clickable { translate.invoke() }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        val descriptionTranslated = state.descriptionTranslated
        // Null and empty translations both skip the attribution row. Tapping anywhere in the row
        // calls showOriginal.
        if (descriptionTranslated != null && descriptionTranslated.isNotEmpty()) {
            Row(
                modifier = Modifier.clickable { showOriginal.invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.translated_by) + " DeepL."
                )
                Spacer(modifier = Modifier.width(AppDimens.horizontalSpacing))
                Text(text = textUnderlined(R.string.show_original))
            }
            Spacer(modifier = Modifier.height(AppDimens.spacing))
        }
        // A translation takes precedence over the original. For example, descriptionTranslated
        // "Hallo" with description "Hi" renders "Hallo". If both are null, the result is an empty
        // string, though the chooser only calls this when description is non-blank.
        val html = state.descriptionTranslated ?: state.description ?: ""
        val readMoreText = LocalContext.current.getString(R.string.apartment_details_read_more)
        // Appended to the collapsed HTML as a bold, underlined "read more" link
        val readMoreHtml = "<strong><u>$readMoreText</u></strong>"
        // Collapses the HTML to 5 lines with the bold, underlined read-more link, and hands the
        // click to showMore rather than expanding here.
        HtmlExpandableText(
            text = html,
            maxLines = 5,
            showMoreText = readMoreHtml,
            onClick = showMore,
            style = LocalTextStyle.current.copy(color = AppTheme.colors.onSurface),
        )
    }
}

@Composable
private fun OfferDescriptionOverviewItem(
    state: OfferDescriptionState,
    showMore: () -> Unit,
    navigate: () -> Unit,
    translate: () -> Unit,
    showOriginal: () -> Unit,
) {
    Row {
        // Null, empty and whitespace-only descriptions all count as missing. A usable description
        // wins even when bookingCom is true; bookingCom only chooses between the partner notice
        // and the fallback message.
        if (state.description.isNullOrBlank()) {
            if (state.bookingCom)
                ExternalPartnerDescriptionComponent(
                    description = stringResource(id = R.string.bookingcom_description_message),
                    linkTextRes = R.string.bookingcom_description_cta,
                    navigate = navigate
                )
            else
                NoDescriptionComponent()
        } else
            OfferDescriptionComponent(state, showMore, translate, showOriginal)
    }
}
