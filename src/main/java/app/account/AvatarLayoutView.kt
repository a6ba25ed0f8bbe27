/*
 * Shows a user's avatar in a view-binding layout that holds an image view and a text view,
 * switching which one is visible according to the kind of ContentDescriptor passed in. The class
 * keeps only the binding. Each bindAvatar call sets visibility and content again, so the same
 * layout can be rebound to a different avatar at any time.
 */
package app.account

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import app.avatar.ContentDescriptor
import app.databinding.UserPictureBinding
import app.extensions.exhaustive
import app.extensions.setGone as hideView
import app.extensions.animateShow as show
import app.image.ImageLoader

class AvatarLayoutView(private val binding: UserPictureBinding) {

    init {
        // Set once here so that any outline given to the image view also clips the picture drawn
        // into it.
        binding.userPhotoImageView.clipToOutline = true
    }

    fun bindAvatar(avatarInfo: ContentDescriptor) {
        when (avatarInfo) {
            is ContentDescriptor.Resource -> {
              binding.userPhotoImageView.show()
              binding.userPhotoTextView.hideView()
              binding.userPhotoImageView.setImageResource(avatarInfo.resourceId)
            }
            is ContentDescriptor.Text -> {
              binding.userPhotoImageView.hideView()
              binding.userPhotoTextView.show()
              // The text branch also tints the text view's background with the descriptor's color,
              // but only when that background is a GradientDrawable; any other background keeps
              // its color.
              binding.userPhotoTextView.text = avatarInfo.text
                (binding.userPhotoTextView.background as? GradientDrawable)?.setColor(ColorStateList.valueOf(avatarInfo.color))
            }
            is ContentDescriptor.Image -> {
              binding.userPhotoImageView.show()
              binding.userPhotoTextView.hideView()
              ImageLoader.loadInto(avatarInfo.url, binding.userPhotoImageView)
            }
        }.exhaustive
    }
}
