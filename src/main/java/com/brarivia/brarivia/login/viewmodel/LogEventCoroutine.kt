/*
 * Records a Login tracking event through AdjustTracker when invoked as a suspend function of a
 * coroutine scope.
 */
package com.brarivia.brarivia.login.viewmodel

import com.brarivia.brarivia.AdjustTracker
import kotlinx.coroutines.CoroutineScope

class LogEventCoroutine : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            AdjustTracker.trackEvent(AdjustTracker.TrackingEvent.Login)
        }
    }
