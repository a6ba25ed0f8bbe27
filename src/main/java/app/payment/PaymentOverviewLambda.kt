package app.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.layout.x0_2
import h0.e_2
import x.u0_2

internal object PaymentOverviewLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace calls run only while a trace is in progress; the key matches the one given to
        // composableLambdaInstance.
        if (isTraceInProgress()) {
            traceEventStart(
                -1037127292,
                changed,
                -1,
                "com.brarivia.brarivia.ui.details.composables.price.ComposableSingletons\$PaymentOverviewComponentKt.lambda-1.<anonymous> (PaymentOverviewComponent.kt:153)",
            )
        }
        // The empty string is passed as the second argument and 432 as the changed flags for this
        // call.
        x0_2.b(
            e_2.a(g0.a_2.a_3.a),
            "",
            u0_2.H(Modifier, null, false, 3, null),
            AppTheme.INSTANCE.getColors(composer, 6).getIconColor(),
            composer,
            432,
            0,
        )
        // Closes the trace section opened above, under the same condition so start and end always
        // pair up.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
