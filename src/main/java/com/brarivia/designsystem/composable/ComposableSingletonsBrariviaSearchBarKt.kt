/*
 * Holds five shared composable lambdas for a search bar: a prompt label, two icons, and two icon
 * buttons. Each button lambda takes its icon lambda, read through this object, as its content, so
 * an icon can change without touching its button.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBrariviaSearchBarKt {
  internal val lambda_1: @Composable () -> Unit = {
        BrariviaLargeLabelText(text = "Where do you want to go ?")
  }

  /**
   * Passing null as contentDescription gives this icon no spoken label for accessibility services.
   */
  internal val lambda_2: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
  }

  /**
   * Search button with an empty onClick. wrapContentHeight sizes it to its content's height, and 8
   * dp of start padding spaces it from what comes before it.
   */
  internal val lambda_3: @Composable () -> Unit = {
        IconButton(onClick = {
        }, modifier = Modifier.wrapContentHeight().padding(start = 8.dp),
          content = ComposableSingletonsBrariviaSearchBarKt.lambda_2)
  }

  internal val lambda_4: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
  }

  /**
   * Close button built like lambda_3, but without the start padding.
   */
  internal val lambda_5: @Composable () -> Unit = {
        IconButton(onClick = {
        }, modifier = Modifier.wrapContentHeight(),
          content = ComposableSingletonsBrariviaSearchBarKt.lambda_4)
  }
}
