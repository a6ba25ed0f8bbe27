package faq

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Composable lambdas of the help section held in a singleton, so each recomposition reuses the
 * same lambda instance: two sample sections and the copy icon.
 */
object HelpSectionComposableSingletons {

    // Both callbacks are empty, so tapping the copy or contact action in this sample does nothing.
    val bookingLinkComposable1: @Composable () -> Unit = {
        HelpSectionComponent(
            brariviaID = "327690211",
            isExpressBookable = false,
            providerName = "Booking.com",
            onCopy = {},
            onClick = {}
        )
    }

    // Same content as the first sample but express bookable, so both variants can be seen side by
    // side.
    val bookingLinkComposable2: @Composable () -> Unit = {
        HelpSectionComponent(
            brariviaID = "327690211",
            isExpressBookable = true,
            providerName = "Booking.com",
            onCopy = {},
            onClick = {}
        )
    }

    // The tint is read from AppTheme, so this icon follows whatever theme encloses the call site.
    val copyIconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = "Copy",
            tint = AppTheme.colors.primary,
        )
    }
}
