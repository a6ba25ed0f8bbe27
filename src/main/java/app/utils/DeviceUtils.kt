/*
 * Android device helpers for three jobs: checking and requesting the permissions declared in the
 * app's package info, pairing camera preview and picture sizes of the same aspect ratio, and
 * reading screen orientation. Both permission methods read the declared list through
 * getRequestedPermissions, so they agree on which permissions count.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Camera
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import camera.CameraPreviewSizes

object DeviceUtils {

    @JvmStatic
    fun hasAllPermissions(context: Context): Boolean {
        // Returns true when no permissions are declared or the list can't be read, because the
        // loop then has nothing to check.
        for (permission in getRequestedPermissions(context)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun getRequestedPermissions(context: Context): Array<String> {
        // Any exception while reading package info gives an empty array, which callers treat as
        // nothing to check or request.
        return try {
            val requestedPermissions = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_PERMISSIONS
            ).requestedPermissions
            if (requestedPermissions.isNullOrEmpty()) {
                arrayOf()
            } else {
                requestedPermissions
            }
        } catch (e: Exception) {
            arrayOf()
        }
    }

    @JvmStatic
    fun requestMissingPermissions(activity: Activity) {
        val missingPermissions: MutableList<String> = ArrayList<String>()
        for (permission in getRequestedPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission)
            }
        }
        // Only the missing permissions are requested, with request code 1, so the activity's
        // permission result callback receives that code. No request is made when all permissions
        // are granted.
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                missingPermissions.toTypedArray(),
                1
            )
        }
    }

    /**
     * Returns pairs of preview size and matching picture size.
     * When no preview size has a matching picture size, every preview size is paired with a null picture size.
     */
    @Suppress("DEPRECATION")
    fun matchingSizePairs(camera: Camera): List<CameraPreviewSizes> {
        val cameraParams: Camera.Parameters = camera.parameters
        val supportedPreviewSizes: List<Camera.Size> = cameraParams.supportedPreviewSizes
        val supportedJpegSizes: List<Camera.Size> = cameraParams.supportedPictureSizes

        val sizePairs = mutableListOf<CameraPreviewSizes>()
        for (previewSize in supportedPreviewSizes) {
            val previewAspectRatio: Float = previewSize.width.toFloat() / previewSize.height
            for (jpegSize in supportedJpegSizes) {
                val aspectRatio: Float = jpegSize.width.toFloat() / jpegSize.height
                // Ratios within 0.01 count as equal: 1920x1080 and 1280x720 both give about 1.778,
                // so they match. break keeps only the first matching picture size for each preview
                // size.
                if (Math.abs(previewAspectRatio - aspectRatio) < 0.01f) {
                    sizePairs.add(CameraPreviewSizes(previewSize, jpegSize))
                    break
                }
            }
        }
        if (sizePairs.isEmpty()) {
            Log.w("Utils", "No preview sizes have a corresponding same-aspect-ratio picture size.")
            for (previewSize in supportedPreviewSizes) {
                sizePairs.add(CameraPreviewSizes(previewSize, null))
            }
        }
        return sizePairs
    }

    fun isPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

}
