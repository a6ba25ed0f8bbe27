/*
 * Puts a full-size SurfaceView in the layout and starts the processor on its holder once a start
 * has been asked for and the surface exists, whichever comes last. start and the surface callback
 * both go through startIfReady, which clears the request after starting, so the camera starts once
 * per start call.
 */
package com.brarivia.brarivia.ui.barcodescanner.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import scanner.BarcodeProcessor
import java.io.IOException

/**
 * Shows the camera picture of a [BarcodeProcessor]. start may come before the surface exists;
 * the camera then starts as soon as it does.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var processor: BarcodeProcessor? = null
    private var startRequested = false
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    // Here no caller can receive the exception, so it is logged; start itself
                    // throws it.
                    Log.e(TAG, "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Throws(IOException::class)
    fun start(barcodeProcessor: BarcodeProcessor) {
        processor = barcodeProcessor
        startRequested = true
        startIfReady()
    }

    fun stop() {
        // Clearing the request first keeps a surface created after stop from starting the camera.
        startRequested = false
        processor?.stop()
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            processor?.start(surfaceView.holder)
            // Cleared only after start returns; if it throws, the request stays and the next
            // surfaceCreated tries again.
            startRequested = false
        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
