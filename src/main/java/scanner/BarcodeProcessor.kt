/*
 * Owns at most one camera session at a time. Start opens the camera, applies focus and the stored
 * flash mode, and attaches the preview; stop detaches and releases the camera; release also ends
 * the worker thread. The analyzer and the flash mode may be set before or after start.
 */
package scanner

import android.hardware.Camera
import android.view.SurfaceHolder
import com.brarivia.brarivia.ui.barcodescanner.camera.GraphicOverlay
import processing.OverlayAnalyzer
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs the back camera for the barcode scanner and hands its preview frames, one at a time, to
 * the analyzer on a background thread; frames arriving while one is analysed are dropped.
 */
@Suppress("DEPRECATION")
class BarcodeProcessor(private val graphicOverlay: GraphicOverlay) {

    private var camera: Camera? = null
    private var analyzer: OverlayAnalyzer? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val busy = AtomicBoolean(false)
    private var flashMode: String = Camera.Parameters.FLASH_MODE_OFF

    fun setAnalyzer(overlayAnalyzer: OverlayAnalyzer) {
        analyzer = overlayAnalyzer
    }

    /** Camera.Parameters.FLASH_MODE_TORCH or FLASH_MODE_OFF; kept for the next start as well. */
    fun setFlashMode(mode: String) {
        flashMode = mode
        camera?.let { cam ->
            val parameters = cam.parameters
            // Camera parameters are edited on a copy and only take effect when assigned back. An
            // unsupported mode is still stored and tried again on the next start.
            if (parameters.supportedFlashModes?.contains(mode) == true) {
                parameters.flashMode = mode
                cam.parameters = parameters
            }
        }
    }

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        // A second start while the camera is open is ignored, even with a different holder.
        if (camera != null) return
        // Both a failed open and a null from Camera.open, which means there is no back camera,
        // reach the caller as IOException.
        val cam = try {
            Camera.open()
        } catch (e: RuntimeException) {
            throw IOException("Could not open camera", e)
        } ?: throw IOException("No back-facing camera")
        camera = cam
        val parameters = cam.parameters
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        if (parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
        }
        cam.parameters = parameters
        // Only the on-screen preview is turned 90 degrees; the bytes given to the analyzer stay in
        // the sensor's orientation.
        cam.setDisplayOrientation(90)
        cam.setPreviewDisplay(holder)
        cam.setPreviewCallback { data, callbackCamera -> onFrame(data, callbackCamera) }
        cam.startPreview()
    }

    fun stop() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
        graphicOverlay.isConfirming = false
    }

    fun release() {
        stop()
        executor.shutdown()
    }

    private fun onFrame(data: ByteArray?, frameCamera: Camera?) {
        val frameAnalyzer = analyzer ?: return
        if (data == null || frameCamera == null || executor.isShutdown) return
        // Only the caller that flips busy from false to true queues a frame; the others are
        // dropped. The finally below frees the slot even when analysis throws.
        if (!busy.compareAndSet(false, true)) return
        // The size is read here, while the camera is still open, and the bytes are copied so the
        // worker keeps its own buffer after the callback returns.
        val size = frameCamera.parameters.previewSize
        val frame = data.copyOf()
        executor.execute {
            try {
                frameAnalyzer.analyze(frame, size.width, size.height)
            } finally {
                busy.set(false)
            }
        }
    }
}
