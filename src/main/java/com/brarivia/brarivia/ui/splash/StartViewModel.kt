/*
 * Supplies the start screen's routing flag and does launch-time side work. Construction reads
 * whether the app has started before, publishes the inverse as onboardingState and marks the app
 * as started. It also syncs the user unless DISABLE_USER_SYNC is enabled, and reports an app-open
 * event in the background.
 */
package com.brarivia.brarivia.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import monitoring.model.AppOpenEvent
import app.monitoring3.Monitoring
import app.storage.PreferenceStore
import app.trips3.UserSync

import config.FeatureConfig
import config.FeatureFlag

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StartViewModel(
    private val configStore: PreferenceStore,
    private val tripsUserSync: UserSync,
    featureConfig: FeatureConfig
) : ViewModel() {
    /**
     * Starts false, so collectors see false until the stored value is read.
     */
    private val mutableOnboardingState = MutableStateFlow(false)
    public val onboardingState: StateFlow<Boolean> = mutableOnboardingState.asStateFlow()

    init {
        readOnboardingState()

        if (!featureConfig.isEnabled(FeatureFlag.DISABLE_USER_SYNC)) {
            syncTrips()
        }

        trackAppOpen()
    }

    private fun syncTrips() {
        tripsUserSync.syncUser()
    }

    // Onboarding is shown until the app has been started once.
    private fun readOnboardingState(): Job = viewModelScope.launch {
        configStore.let {
            val onboardingDone = it.getBoolean(PreferenceStore.BooleanKey.APP_STARTED_ONCE, false)
            mutableOnboardingState.value = !onboardingDone
            // Set after reading, so only the first launch ever yields true.
            it.setBoolean(PreferenceStore.BooleanKey.APP_STARTED_ONCE, true)
        }
    }

    private fun trackAppOpen() {
        viewModelScope.launch {
            Monitoring.onAppOpen(AppOpenEvent())
        }
    }
}
