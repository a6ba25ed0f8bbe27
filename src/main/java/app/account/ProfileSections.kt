/*
 * Rebuilds the account footer's list of profile rows each time updateSections runs. It inflates
 * one ProfileMenuItem row per section and links each row to the matching click callback.
 */
package app.account

import android.view.LayoutInflater
import android.view.View
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.model.user.User
import app.databinding.AccountFooterBinding
import app.databinding.ItemProfileSectionBinding

class ProfileSections(
  private val binding: AccountFooterBinding,
  private val myBookingsClickListener: () -> Unit,
  private val settingsClickListener: () -> Unit
) {

  enum class ProfileSection {
    MyBookings, Settings
  }

  private fun createSection(profileSection: ProfileSection): View {
    val context = binding.root.context
    // Inflated with the container as parent for layout params but not attached; updateSections
    // adds the returned root afterwards.
    val layout = ItemProfileSectionBinding.inflate(
      LayoutInflater.from(context), binding.root, false
    )

    when (profileSection) {
      ProfileSection.MyBookings -> {
        val title = context.getString(R.string.my_bookings_title)
        ProfileMenuItem(layout, myBookingsClickListener).bind(R.drawable.ic_booking, title, "Upcoming and past bookings")
      }
      ProfileSection.Settings -> {
        val title = context.getString(R.string.settings)
        ProfileMenuItem(layout, settingsClickListener).bind(R.drawable.ic_settings, title, "Theme, notifications,...")
      }
    }

    return layout.root
  }


  fun updateSections(user: User?) {
    // Cleared first so that repeated calls never stack duplicate rows. A null or non-IAM user
    // leaves the list empty, and IAM users get My bookings followed by Settings.
    binding.linearLayoutWithButtons.removeAllViews()
    if (user != null && user.isIAMUser) {
      binding.linearLayoutWithButtons.addView(createSection(ProfileSection.MyBookings))
      binding.linearLayoutWithButtons.addView(createSection(ProfileSection.Settings))
    }
  }
}
