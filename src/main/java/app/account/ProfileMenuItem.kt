/*
 * Wraps one profile-section row: the constructor makes the whole row clickable and routes taps to
 * the given callback, and bind fills in the icon and title.
 */
package app.account

import android.view.View
import androidx.annotation.DrawableRes
import app.databinding.ItemProfileSectionBinding

class ProfileMenuItem(
  private val binding: ItemProfileSectionBinding,
  onClickListener: () -> Unit
) {

  init {
    binding.root.setOnClickListener {
      onClick(onClickListener, it)
    }
  }

  private fun onClick(onClickListener: () -> Unit, view: View) {
    onClickListener.invoke()
  }

  fun bind(@DrawableRes icon: Int, title: String, body: String) {
    binding.iconImage.setImageResource(icon)
    binding.titleText.text = title
  }

}
