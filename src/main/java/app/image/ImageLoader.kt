package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import q5.h_2

object ImageLoader {

    @JvmStatic
    fun loadInto(url: String?, imageView: ImageView?) {

        // With no view there is no context to build a request from, so the call does nothing.
        val context = imageView?.context ?: return
        val imageLoader = e5.a_2.a(context)
        val request = h_2.a_2(context)
            .d(url)
            .n(imageView)
            .c(true)
            .a()
        imageLoader.c(request)
    }

    /**
     * A null url returns before any request is made, so onResult is never invoked for it.
     */
    fun load(context: Context, url: String?, onResult: (Bitmap) -> Unit) {
        url ?: return

        val request = h_2.a_2(context)
            .d(url)
            .o(BitmapCallback(onResult))
            .a()

        val imageLoader = e5.a_2.a(context)
        imageLoader.c(request)
    }

    class BitmapCallback(
        private val callback: (Bitmap) -> Unit,
    ) : s5.a_2 {

        override fun b(drawable: Drawable) {
            // No-op
        }

        override fun c(drawable: Drawable) {
            // No-op
        }

        /**
         * Only bitmap-backed drawables reach the callback; any other drawable type is dropped
         * silently and onResult is not called.
         */
        override fun a(drawable: Drawable) {
            if (drawable is BitmapDrawable) {
                val bitmap: Bitmap = drawable.bitmap
                callback(bitmap)
            }
        }
    }
}
