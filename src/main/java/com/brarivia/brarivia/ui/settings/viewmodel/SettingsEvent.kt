/*
 * One-time outcomes the settings screen reacts to, such as account deletion results.
 */
package com.brarivia.brarivia.ui.settings.viewmodel

sealed class SettingsEvent {
    object DeleteFailed : SettingsEvent()
    object AccountDeleted : SettingsEvent()
    object Other : SettingsEvent()
}
