/*
 * Binds a ContentDescriptor to an image view and a text view found by id in a plain View. Resource
 * and URL avatars show the image view, and text avatars show the text view on a tinted background.
 * The logic matches AvatarLayoutView, but the views are looked up instead of coming from a
 * generated binding.
 */
package app.account

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarivia.brarivia.R
import app.avatar.ContentDescriptor
import app.extensions.exhaustive
import app.extensions.setGone as hideView
import app.extensions.animateShow as show
import app.image.ImageLoader

class AvatarView(view: View) {

  /**
   * Both lookups run at construction, so the passed view must already contain these ids or the
   * init block throws on the image view.
   */
  private val photoView = view.findViewById<ImageView>(R.id.userPhotoImageView)
  private val photoTextView = view.findViewById<TextView>(R.id.userPhotoTextView)

  init {
    photoView.clipToOutline = true
  }

  fun bindAvatar(avatarInfo: ContentDescriptor) {
    when (avatarInfo) {
      is ContentDescriptor.Resource -> {
        photoView.show()
        photoTextView.hideView()
        photoView.setImageResource(avatarInfo.resourceId)
      }
      is ContentDescriptor.Text -> {
        photoView.hideView()
        photoTextView.show()
        photoTextView.text = avatarInfo.text

        (photoTextView.background as? GradientDrawable)?.setColor(ColorStateList.valueOf(avatarInfo.color))
      }
      is ContentDescriptor.Image -> {
        photoView.show()
        photoTextView.hideView()
        ImageLoader.loadInto(avatarInfo.url, photoView)
      }
    }.exhaustive
  }


}
