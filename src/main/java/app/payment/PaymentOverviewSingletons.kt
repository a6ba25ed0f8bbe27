/*
 * Wraps PaymentOverviewLambda once in a composable lambda instance, typed as a function of
 * Composer and Int, so callers share one object.
 */
package app.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object PaymentOverviewSingletons {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1037127292,
            false,
            PaymentOverviewLambda,
        ) as Function2<Composer, Int, Unit>
}
