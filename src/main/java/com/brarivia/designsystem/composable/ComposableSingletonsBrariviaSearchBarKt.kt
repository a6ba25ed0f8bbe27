package com.brarivia.designsystem.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBrariviaSearchBarKt {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1731394900,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        BrariviaLargeLabelText(text = "Where do you want to go ?")
      } else {
        composer.skipToGroupEnd()
      }
    }
  )

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -798870026,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // A null content description leaves the icon unannounced to accessibility services.
        Icon(imageVector = Q.p_2.a(Icons.Default), contentDescription = null)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1337326605,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // The click handler is empty; the 8 dp start padding is added after the first modifier, so
        // padding applies outside whatever it sets up.
        IconButton(onClick = {
        }, modifier = androidx.compose.foundation.layout.s_2.y(Modifier, null, false, 3, null).padding(start = 8.dp),
          content = ComposableSingletonsBrariviaSearchBarKt.lambda_2)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    427375765,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Decorative icon with no content description, same as lambda_2.
        Icon(imageVector = Q.a_2.a(Icons.Default), contentDescription = null)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )

  internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -111080814,
    false,
    { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Same button as lambda_3 but without start padding, wrapping the icon from lambda_4.
        IconButton(onClick = {
        }, modifier = androidx.compose.foundation.layout.s_2.y(Modifier, null, false, 3, null),
          content = ComposableSingletonsBrariviaSearchBarKt.lambda_4)
      } else {
        composer.skipToGroupEnd()
      }
    }
  )
}
