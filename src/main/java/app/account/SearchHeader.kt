/*
 * Runs the search screen's header. The avatar image and its text label both open the accounts
 * sheet with the "search_bar" source string, and the back button calls the given back handler.
 * bindUser maps a user to an avatar, and showSearchSummary fills in the theme, place and dates.
 * The picture, label and AvatarLayoutView all resolve lazily from the same userPictureLayout
 * binding, yet the init block reads the first two during construction.
 */
package app.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.brarivia.brarivia.data.model.user.User
import app.analytics.TextFormatter
import app.avatar.AvatarInfoMapper
import app.databinding.SearchHeaderBinding
import app.extensions.animateShow as show
import java.util.Date

class SearchHeader(
  private val binding: SearchHeaderBinding,
  private val openAccountsSheet: (String) -> Unit,
  onBackPressed: () -> Boolean
) {

  private val pictureView: ImageView by lazy { binding.userPictureLayout.userPhotoImageView }

  private val labelView: TextView by lazy { binding.userPictureLayout.userPhotoTextView }
  private val avatarView by lazy { AvatarLayoutView(binding.userPictureLayout) }

  init {
    pictureView.setOnClickListener {
      onIconClicked(it)
    }
    labelView.setOnClickListener {
      onLabelClicked(it)
    }
    binding.backButton.setOnClickListener {
      onBackPressedClicked(onBackPressed, it)
    }
  }


  private fun onIconClicked(view: View) {
    openAccountsSheet("search_bar")
  }

  private fun onLabelClicked(view: View) {
    openAccountsSheet("search_bar")
  }

  private fun onBackPressedClicked(onBackPressed: () -> Boolean, view: View) {
    onBackPressed.invoke()
  }


  fun bindUser(user: User?) {
    avatarView.bindAvatar(AvatarInfoMapper.map(user))
  }

  fun showSearchSummary(
    theme: String,
    regionWithCount: RegionWithCount? = null,
    startDate: Date?,
    endDate: Date?
  ) {
    // Without a region the location falls back to the theme_anywhere string, so a theme of X
    // yields "X · " followed by that string.
    val location = regionWithCount?.name ?: binding.root.context.getString(R.string.theme_anywhere)
    val searchSummary = "$theme \u00b7 $location"
    binding.searchTextView.text = searchSummary
    // The date line is shown and filled only when both dates are present; otherwise it keeps its
    // previous text and visibility instead of being hidden.
    if (startDate != null && endDate != null) {
      binding.searchTextDateAndGuests.run {
        show()
        text = TextFormatter.formatDateRange(startDate, endDate)
      }
    }
  }
    
}
