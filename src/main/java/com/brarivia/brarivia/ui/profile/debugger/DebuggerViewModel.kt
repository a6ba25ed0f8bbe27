/*
 * Exposes a read-only debugger state that starts as Initialized with the current instance's id. It
 * becomes Cleared once deleteInstance removes an instance through InstanceConfig.
 */
package com.brarivia.brarivia.ui.profile.debugger

import androidx.lifecycle.ViewModel
import config.InstanceConfig
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebuggerViewModel(private val instanceConfig: InstanceConfig) : ViewModel() {
    private val mutableState = MutableStateFlow<DebuggerState>(DebuggerState.Uninitialized)
    val state = mutableState.asStateFlow()

    /**
     * Runs during construction, so collectors of state see Initialized rather than the
     * Uninitialized seed.
     */
    init {
        mutableState.value = DebuggerState.Initialized(instanceConfig.getInstance().id)
    }

    sealed class DebuggerState {
        object Uninitialized : DebuggerState()
        data class Initialized(val analyticsIdentifier: String) : DebuggerState()
        object Cleared : DebuggerState()
    }

    /**
     * The UUID is passed in its string form, and the state becomes Cleared after the delete call
     * returns, whatever id was given.
     */
    fun deleteInstance(instanceId: UUID) {
        instanceConfig.deleteInstance(instanceId.toString())
        mutableState.value = DebuggerState.Cleared
    }
}
