/*
 * Thin wrappers over Material 3 Text, each taking its default style from MaterialTheme.typography,
 * so callers get the theme's type scale from Type without naming it. Every wrapper takes the same
 * modifier, style, text and textAlign parameters and forwards them unchanged. Passing style
 * replaces the default entirely; it is not merged with it. Colour is left to Text's own resolution
 * from the style or the surrounding content colour, except in the Variant wrappers. Because text
 * is not the first parameter, callers should pass it by name.
 */
package com.brarivia.designsystem.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// One text composable per step of the Material 3 type scale; Variant texts use the
// onSurfaceVariant colour, Bold texts the bold weight.

@Composable
fun BrariviaLargeHeadlineText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.headlineLarge,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * textAlign defaults to null, which leaves alignment to Text's own default rather than forcing
 * one.
 */
@Composable
fun BrariviaMediumHeadlineText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.headlineMedium,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaSmallHeadlineText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.headlineSmall,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * The default copies headlineSmall with only fontWeight changed, so size and family still follow
 * the theme. A caller-supplied style drops the bold unless it sets the weight itself.
 */
@Composable
fun BrariviaSmallHeadlineBoldText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaLargeTitleText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaMediumTitleText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaLargeBodyText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * color is passed apart from style, and Text gives an explicit color precedence over the style's.
 * A Variant wrapper therefore always renders onSurfaceVariant, whatever style is passed.
 */
@Composable
fun BrariviaLargeBodyVariantText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyLarge,
    text: String,
    textAlign: TextAlign? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = style,
    textAlign = textAlign,
)

@Composable
fun BrariviaMediumBodyText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * Same pattern as the small headline bold: bodyMedium with only the weight raised, lost if a
 * custom style is passed.
 */
@Composable
fun BrariviaMediumBodyBoldText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * As with the large Variant, a caller's style can change everything except the colour.
 */
@Composable
fun BrariviaMediumBodyVariantText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    text: String,
    textAlign: TextAlign? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = style,
    textAlign = textAlign,
)

/**
 * BrariviaPrimaryButtonText below also uses labelLarge, but this one accepts a modifier, a custom
 * style and an alignment, and that one does not.
 */
@Composable
fun BrariviaLargeLabelText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelLarge,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaMediumLabelText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelMedium,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

@Composable
fun BrariviaSmallLabelText(
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelSmall,
    text: String,
    textAlign: TextAlign? = null,
) = Text(text = text, modifier = modifier, style = style, textAlign = textAlign)

/**
 * Button label; takes its colour from the enclosing button's content colour.
 */
@Composable
fun BrariviaPrimaryButtonText(
    text: String,
) = Text(text = text, style = MaterialTheme.typography.labelLarge)
