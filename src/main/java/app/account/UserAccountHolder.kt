/*
 * Finds the picture layout inside the given view on the first bindUser call and wires its tap to
 * open the accounts sheet with the "search_result" source. Every bound user is then mapped to
 * avatar info.
 */
package app.account

import android.view.View
import app.avatar.AvatarInfoMapper
import app.databinding.UserPictureBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.user.User

/**
 * The user's avatar inside a navigation bar; tapping it asks the host to open the accounts sheet.
 */
class UserAccountHolder(
    private val view: View,
    private val openAccountsSheet: (String) -> Unit,
) {

    // Looked up on first use; a bar without the picture shows no avatar.
    private val avatarView: AvatarLayoutView? by lazy {
        // Without that layout the lazy value is null, and every later bindUser does nothing.
        view.findViewById<View>(R.id.userPictureLayout)?.let { pictureView ->
            val picture = UserPictureBinding.bind(pictureView)
            picture.root.setOnClickListener { openAccountsSheet("search_result") }
            AvatarLayoutView(picture)
        }
    }

    fun bindUser(user: User?) {
        // A null user is handed to the mapper as well.
        avatarView?.bindAvatar(AvatarInfoMapper.map(user))
    }
}
