/*
 * Wraps Coil's shared image loader for two uses. loadInto enqueues a crossfading request that
 * draws straight into an ImageView. load hands a decoded Bitmap to a callback through the
 * BitmapCallback target. Both calls return at once, and their results arrive later.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest
import coil.Coil
import coil.target.Target

object ImageLoader {

    @JvmStatic
    fun loadInto(url: String?, imageView: ImageView?) {

        // Without a view there is no context to load with, so the request is silently skipped.
        val context = imageView?.context ?: return
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
    }

    fun load(context: Context, url: String?, onResult: (Bitmap) -> Unit) {
        // A null url skips loading, and onResult is never called.
        url ?: return

        val request = ImageRequest.Builder(context)
            .data(url)
            .target(BitmapCallback(onResult))
            .build()

        val imageLoader = Coil.imageLoader(context)
        imageLoader.enqueue(request)
    }

    class BitmapCallback(
        private val callback: (Bitmap) -> Unit,
    ) : Target {

        override fun onStart(drawable: Drawable?) {
            // No-op
        }

        override fun onError(drawable: Drawable?) {
            // No-op
        }

        /**
         * Only a BitmapDrawable reaches the callback; other drawables are dropped, as are errors.
         */
        override fun onSuccess(drawable: Drawable) {
            if (drawable is BitmapDrawable) {
                val bitmap: Bitmap = drawable.bitmap
                callback(bitmap)
            }
        }
    }
}
