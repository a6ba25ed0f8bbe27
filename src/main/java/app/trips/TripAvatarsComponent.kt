/*
 * Shows up to three member avatars and, when there are more than three members, a count of the
 * others. The whole section is hidden when a trip has one member or none. setMembers decides which
 * slots and whether the count view stay visible, then showAvatars fills the slots in list order
 * through AvatarView and AvatarInfoMapper.
 */
package app.trips

import android.view.View
import app.account.AvatarView
import app.avatar.AvatarInfoMapper
import app.databinding.TripAvatarsBinding
import app.extensions.animateShow
import app.extensions.setGone
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.TripUser

class TripAvatarsComponent(binding: TripAvatarsBinding) {

    private val binding = binding
    private val avatar1Container = binding.avatar1.root
    private val avatar2Container = binding.avatar2.root
    private val avatar3Container = binding.avatar3.root
    private val userCountView = binding.userCountText

    private fun showAvatar(container: View, user: TripUser) {
        container.animateShow()
        val avatarView = AvatarView(container)
        avatarView.bindAvatar(AvatarInfoMapper.toAvatarInfo(user))
    }

    private fun showAvatars(members: List<TripUser>) {
        members.forEachIndexed { index, member ->
            when (index) {
                0 -> showAvatar(avatar1Container, member)
                1 -> showAvatar(avatar2Container, member)
                2 -> showAvatar(avatar3Container, member)
                else -> {
                    // This branch runs once for each member after the third, but every run writes
                    // the same text. With 5 members, remaining is 2.
                    val remaining = members.size - 3
                    userCountView.text = binding.root.context.resources.getString(R.string.travelers_count, remaining)
                    userCountView.animateShow()
                }
            }
        }
    }

    fun setMembers(members: List<TripUser>) {
        if (members.size <= 1) {
            binding.root.setGone()
            return
        }
        // Avatar slots and the count view that a shorter member list does not fill are hidden
        // again, so no slots from an earlier list remain.
        binding.root.animateShow()
        // Slot 2 never needs hiding here, because the early return ensures at least two members
        // and showAvatars always fills it.
        if (members.size < 3) avatar3Container.setGone()
        if (members.size <= 3) userCountView.setGone()
        showAvatars(members)
    }

    fun hide() {
        binding.root.setGone()
    }
}
