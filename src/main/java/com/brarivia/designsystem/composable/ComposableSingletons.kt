/*
 * Holds composable lambdas as var fields of two objects so they can be passed around as values.
 * The Text and Icon lambdas supply labels and icons. The button lambdas read those fields each
 * time they run, then pass them to BrariviaButton, BrariviaOutlinedButton or BrariviaTonalButton
 * with empty click handlers. Reassigning a label field therefore changes what its button shows on
 * the next composition.
 */
package com.brarivia.designsystem.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.buttonIcon
import icons.filterIcon

// Shared composable lambdas for the BrariviaButton variants.
internal object `ComposableSingletons$BrariviaButtonKt` {
    /**
     * Label read only by lambda_2; the other "Search" lambdas are separate fields, so changing
     * this one leaves them alone.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(text = "Search")
    }

    /**
     * Renders a BrariviaButton whose click does nothing, using lambda_1 as its label.
     */
    internal var lambda_2: @Composable () -> Unit = {
        BrariviaButton(
            onClick = {
            },
            text = lambda_1,
        )
    }

    /**
     * Label read only by lambda_4.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Text(text = "Search")
    }

    /**
     * Reads lambda_3 on every run, so reassigning lambda_3 changes this button's label.
     */
    internal var lambda_4: @Composable () -> Unit = {
        BrariviaOutlinedButton(
            onClick = {
            },
            text = lambda_3,
        )
    }

    /**
     * Label read only by lambda_6.
     */
    internal var lambda_5: @Composable () -> Unit = {
        Text(text = "Search")
    }

    /**
     * Passes enabled = true explicitly; otherwise it matches lambda_4, which relies on
     * BrariviaOutlinedButton's default.
     */
    internal var lambda_6: @Composable () -> Unit = {
        BrariviaOutlinedButton(
            onClick = {
            },
            enabled = true,
            text = lambda_5,
        )
    }

    /**
     * Label read only by lambda_8.
     */
    internal var lambda_7: @Composable () -> Unit = {
        Text(text = "Search")
    }

    /**
     * Passes only onClick and text, so every other parameter takes BrariviaTonalButton's default.
     */
    internal var lambda_8: @Composable () -> Unit = {
        BrariviaTonalButton(
            onClick = {
            },
            text = lambda_7,
        )
    }

    /**
     * Label that lambda_11 pairs with lambda_10's icon.
     */
    internal var lambda_9: @Composable () -> Unit = {
        Text(text = "Search")
    }

    /**
     * contentDescription is null, so the icon is treated as decorative and lambda_9's label
     * carries the meaning.
     */
    internal var lambda_10: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.buttonIcon,
            contentDescription = null,
        )
    }

    /**
     * Shows the icon variant of BrariviaButton, combining lambda_9's label with lambda_10's icon.
     */
    internal var lambda_11: @Composable () -> Unit = {
        BrariviaButton(
            onClick = {
            },
            text = lambda_9,
            leadingIcon = lambda_10,
        )
    }
}

// Shared composable lambdas for the badged filter icon.
internal object `ComposableSingletons$BrariviaBadgedIconKt` {
    /**
     * The tint is read from MaterialTheme when composed, so it follows whichever theme encloses
     * the caller.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.filterIcon,
            contentDescription = "Filter",
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }

    /**
     * Wraps lambda_1 in an IconButton whose click does nothing.
     */
    internal var lambda_2: @Composable () -> Unit = {
        IconButton(
            onClick = {
            },
            content = lambda_1,
        )
    }
}
