package com.brarivia.designsystem.composable

import kotlin.Unit

import androidx.compose.runtime.Composer

import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.Function2

/**
 * Holds the composable lambdas used in BrariviaText, each wrapped once with its group key.
 */
internal object BrariviaTextComposableSingletons {
  /**
   * Each lambda is wrapped once with a fixed key and no tracking, so callers share one instance
   * instead of allocating per composition.
   */
  val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1732151947, false, BrariviaTextLambda1)

  /**
   * The keys must stay stable and distinct; changing one changes the group identity of that
   * lambda.
   */
  val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1080991318, false, BrariviaTextLambda7)

  val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1265352120, false, BrariviaTextLambda8)

  /**
   * Pairs key 57501443 with the headline-text box lambda.
   */
  val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(57501443, false, BrariviaTextLambda9)

  val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(583193954, false, BrariviaTextLambda10)

  val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(-1677916704, false, BrariviaTextLambda11)

  val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(-1742751098, false, BrariviaTextLambda12)

  val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(669690775, false, BrariviaTextLambda13)

  val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(578266883, false, BrariviaTextLambda14)

  val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(1925087816, false, BrariviaTextLambda2)

  val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-2112748139, false, BrariviaTextLambda3)

  val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(12951366, false, BrariviaTextLambda4)

  val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(2046808004, false, BrariviaTextLambda5)

  val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(1438908690, false, BrariviaTextLambda6)
}
