/*
 * Holds four ComposableLambda values, each built once when this object is first used, so every
 * caller reads the same instances.
 */
package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBrariviaCardKt {
  /**
   * Wraps the ComposableSingletonsBrariviaCardKtClosure function object as a ComposableLambda,
   * with its fixed key and the tracking flag off.
   */
  internal val lambda_1: ComposableLambda = composableLambdaInstance(
    -1206572958,
    false,
    ComposableSingletonsBrariviaCardKtClosure
  )

  /**
   * Built the same way as lambda_1, but around the second closure object.
   */
  internal val lambda_2: ComposableLambda = composableLambdaInstance(
    1808165687,
    false,
    ComposableSingletonsBrariviaCardKtClosure2
  )

  internal val lambda_3: ComposableLambda = composableLambdaInstance(
    1097074838,
    false,
    ComposableSingletonsBrariviaCardKtClosure3
  )

  /**
   * Builds its body inline: an elevated card padded 16 dp on every side, with an empty first
   * lambda argument.
   */
  internal val lambda_4: ComposableLambda = composableLambdaInstance(
    500823791,
    false,
    @Composable {
        // Uses the same card content as lambda_3.
        BrariviaElevatedCard({}, modifier = Modifier.padding(16.dp), content = ComposableSingletonsBrariviaCardKtClosure3)
    }
  )
}
