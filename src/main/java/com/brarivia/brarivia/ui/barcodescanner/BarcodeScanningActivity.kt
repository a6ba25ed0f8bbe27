/*
 * Runs a camera barcode scanner screen and hands a scanned link back to the caller as an activity
 * result. onCreate reads the launch mode from the "requestCode" extra, wires the views and builds
 * a BarcodeProcessor on the graphic overlay, then observes the WorkflowModel's state and barcode
 * LiveData. Each state change updates the prompt chip and starts or stops the camera preview. Each
 * barcode is parsed as a Uri and is either returned with RESULT_OK or rejected with a snackbar.
 * onResume attaches an OverlayAnalyzer and moves the workflow to DETECTING, and onPause stops the
 * preview.
 */
package com.brarivia.brarivia.ui.barcodescanner

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import app.deeplink2.BookingHandler
import app.deeplink2.DeepLink
import app.deeplink2.LinkRequest
import app.deeplink2.TripLinkHandler
import app.extensions.exhaustive
import app.extensions.isAdjustTrackingHost
import app.extensions.isAppHost
import app.utils.LaunchMode
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import com.brarivia.brarivia.ui.BaseActivity
import com.brarivia.brarivia.ui.barcodescanner.camera.CameraSourcePreview
import com.brarivia.brarivia.ui.barcodescanner.camera.GraphicOverlay
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.CONFIRMING
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.DETECTED
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.DETECTING
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.NOT_STARTED
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.SEARCHED
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState.SEARCHING
import processing.OverlayAnalyzer
import scanner.BarcodeProcessor
import java.io.IOException

class BarcodeScanningActivity : BaseActivity(), View.OnClickListener {

    private var graphicOverlay: GraphicOverlay? = null
    private var barcodeProcessor: BarcodeProcessor? = null
    private var cameraPreview: CameraSourcePreview? = null
    private var bottomPromptChip: Chip? = null
    private var promptAnimator: AnimatorSet? = null
    /**
     * Last state the observer acted on. onResume and onPause reset it to NOT_STARTED so that the
     * next DETECTING emission is not dropped as a repeat.
     */
    private var workflowState: WorkflowState? = null
    private var flashButton: View? = null

    private val workflowModelDelegate = viewModels<WorkflowModel>()
    /**
     * The viewModels delegate is lazy, so each read returns the same WorkflowModel instance once
     * it has been created.
     */
    private val workflowModel: WorkflowModel get() = workflowModelDelegate.value
    /**
     * Holds DEEPLINK until onCreate replaces it with the mode taken from the intent.
     */
    private var _scanMode: LaunchMode = LaunchMode.DEEPLINK

    override fun getScreenName(): String? {
        return null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close_button ->
                onBackPressed()
            // The button's selected flag tracks the torch: selected means FLASH_MODE_TORCH and
            // unselected means FLASH_MODE_OFF. stopCameraPreview clears the flag.
            R.id.flash_button -> {
                flashButton?.let {
                    if (it.isSelected) {
                        it.isSelected = false
                        barcodeProcessor?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                    } else {
                        it.isSelected = true
                        barcodeProcessor?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _scanMode = getScanModeFromIntent(intent)

        setContentView(R.layout.activity_barcode)

        cameraPreview = findViewById(R.id.camera_preview)
        graphicOverlay = (findViewById<GraphicOverlay>(R.id.camera_preview_graphic_overlay))
            ?.apply {
                setOnClickListener(this@BarcodeScanningActivity)
                // The processor exists only if the overlay view is found. If it is missing,
                // barcodeProcessor stays null and onResume finishes the activity.
                barcodeProcessor = BarcodeProcessor(this)
            }

        bottomPromptChip = findViewById(R.id.bottom_prompt_chip)
        promptAnimator = (AnimatorInflater.loadAnimator(this, R.animator.bottom_prompt_chip_enter)
                as AnimatorSet).apply {
            setTarget(bottomPromptChip)
        }

        findViewById<View>(R.id.close_button)?.setOnClickListener(this)

        flashButton = findViewById<View>(R.id.flash_button)?.apply {
            setOnClickListener(this@BarcodeScanningActivity)
        }

        setUpWorkflowModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeProcessor?.release()
        barcodeProcessor = null
    }

    override fun onResume() {
        super.onResume()
        // Stopping first makes isCameraRunning false, so the startCameraPreview call made by the
        // DETECTING observer really starts the camera again.
        workflowModel.stopCamera()
        workflowState = NOT_STARTED
        if (graphicOverlay == null) {
            finish()
        } else {
            // A new analyzer is attached on every resume. It feeds detections from the overlay
            // into the shared workflowModel.
            barcodeProcessor?.setAnalyzer(OverlayAnalyzer(graphicOverlay!!, workflowModel))
            workflowModel.setState(DETECTING)
        }
    }

    override fun onPause() {
        super.onPause()
        // Resetting here lets the DETECTING state set in onResume pass the observer's repeat
        // check.
        workflowState = NOT_STARTED
        stopCameraPreview()
    }

    private fun getScanModeFromIntent(intent: Intent): LaunchMode {
        // For example, an extra of 7801 gives TRIP. A missing extra reads as 0 and falls through
        // to DEEPLINK.
        return when (intent.getIntExtra("requestCode", 0)) {
            REQUEST_SCAN_FOR_TRIP -> LaunchMode.TRIP
            REQUEST_SCAN_FOR_BOOKING -> LaunchMode.BOOKING
            else -> LaunchMode.DEEPLINK
        }
    }

    private fun setUpWorkflowModel() {
        workflowModel.stateLiveData.observe(this) { workflowState ->
            if (workflowState == null || this.workflowState == workflowState) {
                return@observe
            }

            this.workflowState = workflowState
            Log.d(TAG, "Current workflow state: ${this.workflowState?.name}")

            // Visibility is captured before the change so that the enter animation plays only on a
            // GONE to VISIBLE transition.
            val wasPromptChipGone = (bottomPromptChip?.visibility == View.GONE)
            when (workflowState) {
                DETECTING -> {
                    bottomPromptChip?.visibility = View.VISIBLE
                    bottomPromptChip?.setText(R.string.qr_prompt_point_at_a_barcode)
                    startCameraPreview()
                }
                CONFIRMING -> {
                    bottomPromptChip?.visibility = View.VISIBLE
                    bottomPromptChip?.setText(R.string.qr_prompt_move_camera_closer)
                    startCameraPreview()
                }
                SEARCHING -> {
                    bottomPromptChip?.visibility = View.VISIBLE
                    bottomPromptChip?.setText(R.string.qr_prompt_searching)
                    stopCameraPreview()
                }
                DETECTED, SEARCHED -> {
                    bottomPromptChip?.visibility = View.GONE
                    stopCameraPreview()
                }
                else -> {
                    bottomPromptChip?.visibility = View.GONE
                }
            }

            // SEARCHED (chip GONE) followed by DETECTING (chip VISIBLE) plays the animation.
            // CONFIRMING after DETECTING does not, because the chip was already visible.
            val shouldPlayPromptChipEnteringAnimation = wasPromptChipGone && (bottomPromptChip?.visibility == View.VISIBLE)
            promptAnimator?.let {
                if (shouldPlayPromptChipEnteringAnimation && !it.isRunning) {
                    it.start()
                }
            }
        }

        // The checks run in order. A tracking-host link is returned in every launch mode, any
        // other non-app host is rejected, and only app-host links reach the mode-specific parsing.
        workflowModel.barcodeLiveData.observe(this) { barcode ->
            val data = Uri.parse(barcode.rawValue)
            when {
                data.isAdjustTrackingHost() -> returnScannedUri(data)
                !data.isAppHost() -> showUnsupportedLinkSnackbar()
                else -> handleUriForScanMode(data)
            }
        }
    }

    private fun handleUriForScanMode(data: Uri) {
        when (_scanMode) {
            LaunchMode.BOOKING -> handleBookingUri(data)
            LaunchMode.TRIP -> handleTripUri(data)
            LaunchMode.DEEPLINK -> returnScannedUri(data)
        }.exhaustive
    }

    private fun handleBookingUri(data: Uri) {
        // Only booking links that parse as a Uuid or as LastNameAndPin are returned. Every other
        // parse result shows the unsupported-link snackbar.
        val segment = BookingHandler().parse(LinkRequest(data))
        when (segment) {
            is DeepLink.Booking.Uuid,
            is DeepLink.Booking.LastNameAndPin -> returnScannedUri(data)
            else -> showUnsupportedLinkSnackbar()
        }.exhaustive
    }

    private fun handleTripUri(data: Uri) {
        // Any DeepLink.Trip result is accepted, and everything else is rejected.
        val segment = TripLinkHandler().parse(LinkRequest(data))
        when (segment) {
            is DeepLink.Trip -> returnScannedUri(data)
            else -> showUnsupportedLinkSnackbar()
        }
    }

    /**
     * The scanned Uri travels back in the result intent's data field, and the activity closes at
     * once.
     */
    private fun returnScannedUri(data: Uri) {
        val intent = Intent()
        intent.setData(data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showUnsupportedLinkSnackbar() {
        // The snackbar stays until it is dismissed. Its scan action restarts the preview, which a
        // DETECTED state had stopped, but it leaves the workflow state unchanged.
        Snackbar.make(
            findViewById<View>(R.id.barcodeRootView)!!,
            R.string.qr_link_not_supported,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.qr_action_scan) { view: View -> startCameraPreview() }
            .show()
    }

    private fun startCameraPreview() {
        // The processor is null after an IOException below or after onDestroy. In those cases the
        // preview is never started.
        if (barcodeProcessor == null) {
            return
        }

        // The isCameraRunning guard keeps repeated DETECTING or CONFIRMING states from starting
        // the camera a second time.
        if (!workflowModel.isCameraRunning) {
            try {
                workflowModel.startCamera()
                cameraPreview?.start(barcodeProcessor!!)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to start camera preview!", e)
                // After a failed start the processor is released and cleared, so every later call
                // to this method returns early.
                barcodeProcessor!!.release()
                barcodeProcessor = null
            }
        }
    }

    private fun stopCameraPreview() {
        if (workflowModel.isCameraRunning) {
            workflowModel.stopCamera()
            // Clearing the selection means the next flash tap switches the torch on.
            flashButton?.isSelected = false
            cameraPreview?.stop()
        }
    }

    companion object {
        private const val TAG = "LiveBarcodeActivity"

        // Request codes the caller passes in the "requestCode" extra
        private const val REQUEST_SCAN_FOR_BOOKING = 7800
        private const val REQUEST_SCAN_FOR_TRIP = 7801
    }
}
