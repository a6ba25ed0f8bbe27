package searchbar

import app.theme.AppTheme
import com.brarivia.brarivia.R
import app.layout.u2_2
import j2.r_2
import m0.i_2
import m0.k_2
import t0.c_2
import v1.h_2
import x.s0_2
import x.u0_2
import x0.g_2

internal object ComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    val `skiButtonLambda-1`: (s0_2, i_2, Int) -> Unit = c_2.c(
        2098343487,
        false,
        fun(_: s0_2, composer: i_2, changed: Int) {
            // When no input changed and the composer allows skipping, the previous output is
            // reused.
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.z()
            } else {
                // Composition tracing, only active while a trace is recorded
                if (k_2.O()) {
                    k_2.Z(
                        2098343487, changed, -1,
                        "com.brarivia.brarivia.ui.search.themes.ski.regiondetail.composable.ComposableSingletons\$SkiSearchBottomBarComponentKt.lambda-1.<anonymous> (SkiSearchBottomBarComponent.kt:120)"
                    )
                }
                // The numeric arguments in these calls are Compose bit masks for defaults and
                // stability, and they must match the parameter order.
                val modifier = u0_2.H(g_2.A, null, false, 3, null)
                // The text is resolved from resources in each composition, so it follows locale
                // changes.
                val text = h_2.a(R.string.search, composer, 0)
                val theme = AppTheme
                val textStyle = theme.typography(composer, 6).button
                u2_2.c(
                    text, modifier, theme.colors(composer, 6).onPrimary, 0L, null, null, null, 0L, null, null, 0L,
                    r_2.a.b(), false, 1, null, textStyle, composer,
                    48, 3120, 22520
                )
                if (k_2.O()) {
                    k_2.Y()
                }
            }
        }) as (s0_2, i_2, Int) -> Unit
}
