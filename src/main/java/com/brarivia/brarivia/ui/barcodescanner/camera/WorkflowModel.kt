/*
 * Holds the scan's state and its last barcode as LiveData for the screen to observe. It also holds
 * a camera-running flag that only startCamera and stopCamera change and that starts nothing by
 * itself.
 */
package com.brarivia.brarivia.ui.barcodescanner.camera

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the live barcode scan: which step the scan is in, the barcode found, and whether the
 * camera runs. States may be posted from the analysis thread.
 */
class WorkflowModel : ViewModel() {

    enum class WorkflowState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        CONFIRMED,
        SEARCHING,
        SEARCHED
    }

    /** A decoded barcode; rawValue is the text it encodes, e.g. a link. */
    data class Barcode(val rawValue: String?)

    val stateLiveData = MutableLiveData<WorkflowState>()

    val barcodeLiveData = MutableLiveData<Barcode>()

    var isCameraRunning: Boolean = false
        private set

    @MainThread
    fun setState(state: WorkflowState) {
        // Setting value directly requires the main thread and notifies observers at once.
        stateLiveData.value = state
    }

    fun postState(state: WorkflowState) {
        // Usable from any thread; posts not yet delivered are replaced, so only the latest reaches
        // observers.
        stateLiveData.postValue(state)
    }

    /** Reports a decoded barcode: the scan stops at DETECTED and the barcode is handed on. */
    fun postBarcode(barcode: Barcode) {
        stateLiveData.postValue(WorkflowState.DETECTED)
        barcodeLiveData.postValue(barcode)
    }

    fun startCamera() {
        isCameraRunning = true
    }

    fun stopCamera() {
        isCameraRunning = false
    }
}
