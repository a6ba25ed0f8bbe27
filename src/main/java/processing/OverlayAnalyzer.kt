/*
 * Each camera frame is cropped to the frame shown on screen, binarized and passed to one reused
 * ZXing reader. The overlay's isConfirming flag remembers the last state posted, so a state is
 * posted only when it changes.
 */
package processing

import com.brarivia.brarivia.ui.barcodescanner.camera.GraphicOverlay
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel
import com.brarivia.brarivia.ui.barcodescanner.camera.WorkflowModel.WorkflowState
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Looks for a QR code inside the overlay's frame in camera frames (NV21) and reports what it
 * finds to the workflow model: CONFIRMING while a code is seen but unreadable, DETECTED with the
 * barcode once decoded.
 */
class OverlayAnalyzer(
    private val graphicOverlay: GraphicOverlay,
    private val workflowModel: WorkflowModel
) {

    /**
     * The hints are set once here and reused by decodeWithState for every frame. Only QR codes are
     * tried, using the slower, more thorough search.
     */
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                DecodeHintType.TRY_HARDER to true
            )
        )
    }

    fun analyze(nv21: ByteArray, width: Int, height: Int) {
        // The preview is landscape and the screen portrait: the frame's x runs along the image's y.
        val fraction = graphicOverlay.frameFraction()
        // Fractions become pixels with the axes swapped. For example, a 1280x720 frame with
        // fraction left 0.1, top 0.25, right 0.9 and bottom 0.75 gives a 640x576 crop at 320,72.
        // The coercions keep the crop at least one pixel in size and inside the image.
        val left = (fraction.top * width).toInt().coerceIn(0, width - 1)
        val top = (fraction.left * height).toInt().coerceIn(0, height - 1)
        val cropWidth = ((fraction.bottom - fraction.top) * width).toInt().coerceIn(1, width - left)
        val cropHeight = ((fraction.right - fraction.left) * height).toInt().coerceIn(1, height - top)
        // Only the leading luminance plane of the NV21 data is read; false means the image is not
        // mirrored.
        val source = PlanarYUVLuminanceSource(nv21, width, height, left, top, cropWidth, cropHeight, false)
        // NotFoundException is a ReaderException, so it must be caught first; otherwise every
        // empty frame would count as an unreadable code.
        try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            graphicOverlay.isConfirming = false
            workflowModel.postBarcode(WorkflowModel.Barcode(result.text))
        } catch (e: NotFoundException) {
            // Nothing in the frame: keep looking.
            if (graphicOverlay.isConfirming) {
                graphicOverlay.isConfirming = false
                workflowModel.postState(WorkflowState.DETECTING)
            }
        } catch (e: ReaderException) {
            // A code is there but could not be read, e.g. too small: ask to move closer.
            if (!graphicOverlay.isConfirming) {
                graphicOverlay.isConfirming = true
                workflowModel.postState(WorkflowState.CONFIRMING)
            }
        } finally {
            // Clears whatever state the reader kept from this frame before the next one, whatever
            // the outcome.
            reader.reset()
        }
    }
}
