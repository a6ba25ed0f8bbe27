package com.brarivia.designsystem.composable

import Se.J_2

import W.C1_2
import W.X0_2
import W.j_2
import W.l_2

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.h_2

import ef.p_2

import i0.b_2
import i0.g_2

/**
 * Bridges the generic two-argument call to the typed overload; the second argument must be a
 * Number, and the result is always the shared unit value.
 */
object BrariviaTextLambda9 : p_2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as l_2, (p2 as Number).toInt())
        return J_2.a
    }

    fun invoke(composer: l_2, changed: Int) {
        // Mask 0xb keeps the change bits; a value of 2 with a composer that allows skipping means
        // nothing changed, so the whole group is skipped.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.foundation.layout.s_2.h(g_2.a_5, 0.0f, 1, null)
            composer.e(733328855);
            val measurePolicy = f_2.g(b_2.a.o(), false, composer, 0)
            composer.e(-1323940314);
            val compositeKeyHash: Int = j_2.a(composer, 0)
            val localMap = composer.F()
            val node = H0.g_2.f_4
            val factory = node.a()
            val content = x_2.a(modifier)
            // The node is only built when the applier is the expected type; otherwise the check on
            // the next line runs before any node is created.
            if (composer.u() !is W.f_2<*>) {
                j_2.c()
            }
            composer.s()
            // When inserting, a fresh node is made from the factory; on recomposition the existing
            // node is reused instead.
            if (composer.n()) {
                composer.l(factory)
            } else {
                composer.H()
            }
            val updater = C1_2.a(composer)
            C1_2.b(updater, measurePolicy, node.c())
            C1_2.b(updater, localMap, node.e())
            val setKeyHash = node.b()
            // The key hash is written only on insert or when it differs from the stored one, so
            // unchanged hashes cost no update.
            if (updater.n() || !ff.s_2.f(updater.f(), Integer.valueOf(compositeKeyHash))) {
                updater.K(Integer.valueOf(compositeKeyHash))
                updater.D(Integer.valueOf(compositeKeyHash), setKeyHash)
            }
            // Runs the modifier-derived content before the group opened at 56 and the text inside
            // it.
            content.invoke(X0_2.a(X0_2.b(composer)), composer, 0)
            composer.e(2058660585)
            val boxScope = h_2.a
            BrariviaTextKt.BrariviaSmallHeadlineBoldText_OnmhlWc(
                null,
                null,
                "Make your next booking now!",
                0,
                0L,
                null,
                composer,
                384,
                59
            )
            // These four closing calls must mirror the opening calls above in reverse order, or
            // the group structure breaks.
            composer.P()
            composer.Q()
            composer.P()
            composer.P()
        }
    }
}
