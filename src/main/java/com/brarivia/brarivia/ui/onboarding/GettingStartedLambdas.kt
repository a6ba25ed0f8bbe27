/*
 * Holds the composable lambdas that build the three onboarding rows. Each row lambda passes four
 * drawable ids and a tile lambda to AutoScrollingRow, then adds a 4dp gap beneath it. The middle
 * row is wrapped so that it composes under right-to-left layout direction. Because these are vals
 * in an object, the same lambda instances are handed to the lazy list on every recomposition.
 */
package com.brarivia.brarivia.ui.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import widget.AutoScrollingRow

object GettingStartedLambdas {

    /**
     * This lambda, spacerLambda and dividerLambda have the same body: one ImageTile for the
     * drawable id they receive.
     */
    val indicatorLambda: @Composable (Int) -> Unit = indicator@{ imageId: Int ->
        ImageTile(resourceId = imageId)
    }

    val spacerLambda: @Composable (Int) -> Unit = spacerScroll@{ imageId: Int ->
        ImageTile(resourceId = imageId)
    }

    val offersRowLambda: @Composable LazyItemScope.() -> Unit = row1@{
        AutoScrollingRow(
            listOf(
                R.drawable.offer1,
                R.drawable.offer2,
                R.drawable.offer3,
                R.drawable.offer4
            ),
            itemContent = indicatorLambda
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * This is a plain composable lambda rather than a LazyItemScope one, because it is passed as
     * the content of CompositionLocalProvider. It is the only row that sets delayBetweenScrollMs,
     * so the other rows use AutoScrollingRow's default.
     */
    val offersRowWithDelayLambda: @Composable () -> Unit = row2@{
        AutoScrollingRow(
            listOf(
                R.drawable.offer5,
                R.drawable.offer6,
                R.drawable.offer7,
                R.drawable.offer8
            ),
            itemContent = spacerLambda,
            delayBetweenScrollMs = 50
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Provides LayoutDirection.Rtl to everything composed inside offersRowWithDelayLambda, so this
     * row and its tiles are laid out mirrored, while the rows around it keep the inherited
     * direction.
     */
    val layoutDirectionLambda: @Composable LazyItemScope.() -> Unit = row3@{
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = offersRowWithDelayLambda
        )
    }

    val dividerLambda: @Composable (Int) -> Unit = row4@{ imageId: Int ->
        ImageTile(
            resourceId = imageId
        )
    }

    val offersRowLastLambda: @Composable LazyItemScope.() -> Unit = row5@{
        AutoScrollingRow(
            listOf(
                R.drawable.offer9,
                R.drawable.offer10,
                R.drawable.offer11,
                R.drawable.offer12
            ),
            itemContent = dividerLambda,
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}
