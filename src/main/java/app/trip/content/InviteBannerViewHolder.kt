/*
 * Holds the invite banner row, wiring both buttons to the given callbacks and setting the body
 * text once at construction, so it needs no per-position binding.
 */
package app.trip.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripEducateInviteBinding
import com.brarivia.brarivia.R

class InviteBannerViewHolder(
    binding: TripEducateInviteBinding,
    private val inviteFriends: (() -> Unit),
    private val close: (() -> Unit)
) : RecyclerView.ViewHolder(binding.root) {
  init {
    binding.apply {
      buttonInviteFriends.setOnClickListener { v -> notifyInviteFriendsClicked(v) }
      closeButton.setOnClickListener { v -> notifyCloseClicked(v) }
      educationalBannerBodyTextView.setText(R.string.wl_educational_banner_body)
    }
  }

  /**
   * The clicked view is ignored because the callback takes no arguments.
   */
  private fun notifyInviteFriendsClicked(view: View) {
    inviteFriends()
  }

  private fun notifyCloseClicked(view: View) {
    close()
  }
}
