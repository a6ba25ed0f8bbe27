package com.brarivia.designsystem.composable

import Se.J_2

import W.l_2

import e0.c_2

import ef.p_2

/**
 * Holds the composable lambdas used in BrariviaText, each wrapped once with its group key.
 */
internal object BrariviaTextComposableSingletons {
  /**
   * Each lambda is wrapped once with a fixed key and no tracking, so callers share one instance
   * instead of allocating per composition.
   */
  val lambda_1: p_2<l_2, Int, J_2> = c_2.c(1732151947, false, BrariviaTextLambda1)

  /**
   * The keys must stay stable and distinct; changing one changes the group identity of that
   * lambda.
   */
  val lambda_2: p_2<l_2, Int, J_2> = c_2.c(1080991318, false, BrariviaTextLambda7)

  val lambda_3: p_2<l_2, Int, J_2> = c_2.c(-1265352120, false, BrariviaTextLambda8)

  /**
   * Pairs key 57501443 with the headline-text box lambda.
   */
  val lambda_4: p_2<l_2, Int, J_2> = c_2.c(57501443, false, BrariviaTextLambda9)

  val lambda_5: p_2<l_2, Int, J_2> = c_2.c(583193954, false, BrariviaTextLambda10)

  val lambda_6: p_2<l_2, Int, J_2> = c_2.c(-1677916704, false, BrariviaTextLambda11)

  val lambda_7: p_2<l_2, Int, J_2> = c_2.c(-1742751098, false, BrariviaTextLambda12)

  val lambda_8: p_2<l_2, Int, J_2> = c_2.c(669690775, false, BrariviaTextLambda13)

  val lambda_9: p_2<l_2, Int, J_2> = c_2.c(578266883, false, BrariviaTextLambda14)

  val lambda_10: p_2<l_2, Int, J_2> = c_2.c(1925087816, false, BrariviaTextLambda2)

  val lambda_11: p_2<l_2, Int, J_2> = c_2.c(-2112748139, false, BrariviaTextLambda3)

  val lambda_12: p_2<l_2, Int, J_2> = c_2.c(12951366, false, BrariviaTextLambda4)

  val lambda_13: p_2<l_2, Int, J_2> = c_2.c(2046808004, false, BrariviaTextLambda5)

  val lambda_14: p_2<l_2, Int, J_2> = c_2.c(1438908690, false, BrariviaTextLambda6)
}
