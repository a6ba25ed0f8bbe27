package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds composable lambdas as single shared instances, so each is built once per process and not
 * on every recomposition.
 */
object ComposableSingletonsBrariviaCardKt {
  /**
   * The integer key identifies this lambda to the runtime, so each lambda needs a distinct key;
   * false marks it as not tracked.
   */
  internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
    -1206572958,
    false,
    ComposableSingletonsBrariviaCardKtClosure
  )

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1808165687,
    false,
    ComposableSingletonsBrariviaCardKtClosure2
  )

  internal val lambda_3: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
    1097074838,
    false,
    ComposableSingletonsBrariviaCardKtClosure3
  )

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    500823791,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Reuses lambda_3 as card content, so lambda_3 must be initialised before this lambda is
        // first invoked.
        BrariviaElevatedCard({}, modifier = Modifier.padding(16.dp), content = ComposableSingletonsBrariviaCardKt.lambda_3)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )
}
