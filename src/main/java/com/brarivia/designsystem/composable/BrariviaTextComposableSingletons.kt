/*
 * Builds fourteen ComposableLambda wrappers, each created once when the object is first accessed
 * and then returned by every read of its field. Each wrapper pairs a distinct integer key with a
 * block object and passes false as the tracked flag.
 */
package com.brarivia.designsystem.composable

import kotlin.Unit

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Function2

/**
 * Holds the composable lambdas used in BrariviaText, each wrapped once with its group key.
 */
internal object BrariviaTextComposableSingletons {
  /**
   * Field numbers do not follow block suffixes: lambda_1 wraps the closure object, while lambda_10
   * wraps BrariviaTextComposable2.
   */
  val lambda_1: ComposableLambda = composableLambdaInstance(1732151947, false, ComposableSingletonsBrariviaTextKtClosure)

  val lambda_2: ComposableLambda = composableLambdaInstance(1080991318, false, BrariviaTextComposable7)

  val lambda_3: ComposableLambda = composableLambdaInstance(-1265352120, false, BrariviaTextComposable8)

  /**
   * lambda_4 wraps BrariviaTextLambda9, a no-argument block that draws one full-width headline.
   */
  val lambda_4: ComposableLambda = composableLambdaInstance(57501443, false, BrariviaTextLambda9)

  val lambda_5: ComposableLambda = composableLambdaInstance(583193954, false, ComposableSingletonsBrariviaTextKtClosure10)

  val lambda_6: ComposableLambda = composableLambdaInstance(-1677916704, false, ComposableSingletonsBrariviaTextKtClosure11)

  val lambda_7: ComposableLambda = composableLambdaInstance(-1742751098, false, BrariviaTextComposable9)

  val lambda_8: ComposableLambda = composableLambdaInstance(669690775, false, BrariviaTextComposable10)

  val lambda_9: ComposableLambda = composableLambdaInstance(578266883, false, BrariviaTextComposable11)

  val lambda_10: ComposableLambda = composableLambdaInstance(1925087816, false, BrariviaTextComposable2)

  val lambda_11: ComposableLambda = composableLambdaInstance(-2112748139, false, BrariviaTextComposable3)

  val lambda_12: ComposableLambda = composableLambdaInstance(12951366, false, BrariviaTextComposable4)

  val lambda_13: ComposableLambda = composableLambdaInstance(2046808004, false, BrariviaTextComposable5)

  /**
   * lambda_14 wraps BrariviaTextComposable6, which closes the run of blocks
   * BrariviaTextComposable2 to 6 that starts at lambda_10.
   */
  val lambda_14: ComposableLambda = composableLambdaInstance(1438908690, false, BrariviaTextComposable6)
}
