package camera

import android.hardware.Camera

/**
 * A camera preview size with the picture size of the same aspect ratio, or null when none matched.
 */
@Suppress("DEPRECATION")
data class CameraPreviewSizes(
    val preview: Camera.Size,
    val picture: Camera.Size?,
)
