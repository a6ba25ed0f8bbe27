/*
 * Shows one photo at full size in a zoomable TouchImageView. onCreateView queues a Coil request
 * for the photo's l value and returns the view at once. ImageLoadCallback puts the drawable into
 * that view only when loading succeeds. The start and error callbacks do nothing, so the view
 * stays empty until the request succeeds.
 */
package com.brarivia.brarivia.ui.gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import com.ortiz.touchview.TouchImageView
import imaging.WatermarkTransformation

class FullImageFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root of the full_image layout must be a TouchImageView, or this cast throws.
        val imageView = inflater.inflate(R.layout.full_image, container, false) as TouchImageView
        val photo = arguments?.getParcelable<Offer.Photo>("photo")
        val context = requireContext()
        val requestBuilder = ImageRequest.Builder(context)
            .data(photo?.l)
            .target(ImageLoadCallback(imageView))
            .apply {
                // A watermark from the given drawable is added only when overlay is true; a null
                // overlay counts as false.
                if (photo?.overlay == true) {
                    transformations(WatermarkTransformation(context, R.drawable.ic_booking_com_watermark))
                }
            }
        val imageLoader = Coil.imageLoader(context)
        // enqueue returns without waiting, and the loaded image arrives later through the target.
        imageLoader.enqueue(requestBuilder.build())

        return imageView
    }

    class ImageLoadCallback(private val imageView: TouchImageView) : Target {

        override fun onStart(placeholder: Drawable?) {}

        override fun onSuccess(result: Drawable) {
            imageView.setImageDrawable(result)
        }

        override fun onError(error: Drawable?) {}
    }

    companion object {
        fun newInstance(photo: Offer.Photo) = FullImageFragment().apply {
            arguments = Bundle().also {
                it.putParcelable("photo", photo)
            }
        }
    }
}
