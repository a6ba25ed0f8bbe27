package com.brarivia.designsystem.composable

import W.C1_2
import W.Composer
import W.X0_2
import W.f_2
import W.j_2
import i0.Modifier
import i0.b_2

internal object BrariviaTextComposable8 : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// The body reruns unless changed masked with 11 equals exactly 2 and the composer also
		// reports skipping; only then is the whole group skipped.
		if ((changed and 11) != 2 || !composer.skipping) {
			val modifier = androidx.compose.foundation.layout.s_2.h(Modifier.Companion, 0.0f, 1, null)
			composer.startReplaceableGroup(733328855)
			val materializer = androidx.compose.foundation.layout.f_2.g(b_2.a.o(), false, composer, 0)
			composer.startReplaceableGroup(-1323940314)
			val currentCompositeKeyHash = j_2.a(composer, 0)
			val currentCompositionLocalMap = composer.currentCompositionLocalMap
			val factory = H0.g_2.f_4
			val factory2 = factory.a()
			val function = F0.x_2.a(modifier)
			if (!(composer.applier is f_2)) {
				j_2.c()
			}
			// Create the layout node on first composition, reuse it afterwards
			composer.startNode()
			if (composer.inserting) composer.createNode(factory2) else composer.useNode()
			val restored = C1_2.a(composer)
			C1_2.b(restored, materializer, factory.c())
			C1_2.b(restored, currentCompositionLocalMap, factory.e())
			val value = factory.b()
			// The key hash is stored and applied on first insertion, or when it differs from the
			// remembered one; an equal hash leaves the node untouched.
			if (restored.inserting || restored.rememberedValue() != currentCompositeKeyHash)
			{
				restored.updateRememberedValue(currentCompositeKeyHash)
				restored.apply(currentCompositeKeyHash, value)
			}
			function.invoke(X0_2.a(X0_2.b(composer)), composer, 0)
			composer.startReplaceableGroup(2058660585)
			BrariviaSmallHeadlineText_OnmhlWc(null, null, "Make your next booking now!", 0, 0L,
				null, composer, 384, 59
			)
			composer.endReplaceableGroup()
			composer.endNode()
			composer.endReplaceableGroup()
			// Each start call is closed in reverse order, the node before both outer groups, so
			// the group stack stays balanced.
			composer.endReplaceableGroup()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
