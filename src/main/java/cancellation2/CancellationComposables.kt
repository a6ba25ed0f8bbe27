package cancellation2

import app.theme.AppTheme
import app.layout.x0_2
import h0.e_2
import m0.i_2
import m0.k_2
import t0.c_2
import x.u0_2
import x0.g_2

object CancellationOverviewComposables {

    @JvmField
    var lambda_1: Function2<i_2, Int, Unit> =
        c_2.c(325327852, false, OverviewContent) as Function2<i_2, Int, Unit>

    internal object OverviewContent : Function2<i_2, Int, Unit> {
        override fun invoke(composer: i_2, changed: Int) {
            // The body is skipped and the composer told to skip only when the changed flags report
            // nothing changed and the composer allows skipping.
            if ((changed and 0xb) != 2 || !composer.s()) {
                // Trace calls are paired: the start here is closed by the end call after drawing,
                // both guarded by the same check.
                if (k_2.O()) k_2.Z(325327852, changed, -1, "com.brarivia.brarivia.ui.details.composables.cancellation.ComposableSingletons\$CancellationOverviewComponentKt.lambda-1.<anonymous> (CancellationOverviewComponent.kt:204)")
                // The empty string is passed as the icon's content description.
                x0_2.b(e_2.a(g0.a_2.a_3.a), "", u0_2.H(g_2.A, null, false, 3, null), AppTheme.colors(composer, 6).iconTint(), composer, 432, 0)
                if (k_2.O()) k_2.Y()
            } else {
                composer.z()
            }
        }
    }

    val overviewComposable: Function2<i_2, Int, Unit>
        get() = lambda_1
}
