/*
 * Wraps Material 3 cards as clickable containers that place caller content in a Box padded inside
 * the card. The card keeps its shape, colour, elevation and click handling, while the inner
 * padding only insets the content. Defaults that read MaterialTheme are evaluated at call time, so
 * these composables take their colours from whatever theme encloses them. The previews wrap each
 * card in BrariviaMaterialTheme for that reason.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarivia.designsystem.core.BrariviaMaterialTheme

@Composable
fun BrariviaElevatedCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: CardColors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
    shape: CornerBasedShape = ShapeDefaults.Medium,
    elevation: CardElevation =
        CardDefaults.elevatedCardElevation(
            defaultElevation = 8.dp,
        ),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // Unlike the outlined variant, the colours here are a parameter, so callers can replace the
    // surface default.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        // The padding sits inside the card, so the click area and background cover the inset too.
        // With empty content and the default 8.dp on each side, the card still measures 16.dp by
        // 16.dp.
        Box(
            modifier =
                Modifier
                    .padding(contentPadding),
            content = content,
        )
    }
}

/**
 * The border is nullable, so passing null draws no outline. The default outline uses the theme
 * outline colour at 35% alpha.
 */
@Composable
fun BrariviaOutlineCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: CardElevation = CardDefaults.cardElevation(),
    shape: CornerBasedShape = ShapeDefaults.Medium,
    border: BorderStroke? =
        BorderStroke(
            1.dp,
            MaterialTheme.colorScheme.outline.copy(alpha = 0.35f),
        ),
    contentPadding: PaddingValues = PaddingValues(12.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // The container and content colours are fixed to surface and onSurface and cannot be
    // overridden by callers.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
        elevation = elevation,
        border = border,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(contentPadding),
            content = content,
        )
    }
}

/**
 * onClick has no default but follows modifier, so a positional call must pass a modifier first.
 */
@Composable
fun BrariviaTransparentCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    shape: CornerBasedShape = ShapeDefaults.Medium,
    content: @Composable BoxScope.() -> Unit,
) {
    // A transparent container with the default card elevation lets the background behind the card
    // show through.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors =
            CardDefaults.cardColors(
                containerColor = Color.Transparent,
            ),
        elevation = CardDefaults.cardElevation(),
    ) {
        Box(
            modifier =
                Modifier
                    .padding(contentPadding),
            content = content,
        )
    }
}

/**
 * The empty content means the preview shows only the card's shape, elevation and padding.
 */
@Preview
@Composable
fun BrariviaElevatedCardPreview() {
    BrariviaMaterialTheme {
        BrariviaElevatedCard(onClick = {}) { }
    }
}

@Preview
@Composable
fun BrariviaOutlinedCardPreview() {
    BrariviaMaterialTheme {
        BrariviaOutlineCard(onClick = {}) { }
    }
}
