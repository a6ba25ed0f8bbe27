/*
 * Drives a RecyclerView of trip members from a plain list. bind swaps the list and redraws
 * everything, and the adapter appends one invite row after the members. Each member row is
 * compared with the user given at construction, to label and unlock the signed-in user's own row.
 * The rename and invite callbacks receive what they need and do the actual work.
 */
package components

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.AvatarLayoutView
import app.avatar.AvatarInfoMapper
import app.databinding.InviteFriendBinding
import app.databinding.TripOptionsBinding
import app.databinding.UserDetailBinding
import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.model.user.User

/**
 * The trip's members on the trip details screen: one row per member, the signed-in user's row
 * marked and editable, and a last row that invites friends.
 */
class TripDetailsMembersComponent(
    binding: TripOptionsBinding,
    private val currentUser: User?,
    private val onRenameClick: (String) -> Unit,
    private val onInviteClick: () -> Unit,
) {
    /**
     * Created with the component and attached in init, so bind can be called right after
     * construction.
     */
    private val adapter = MembersAdapter()

    init {
        binding.recyclerViewTripMembers.layoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerViewTripMembers.adapter = adapter
    }

    fun bind(members: List<TripUser>) {
        adapter.members = members
        // A full refresh, because the list is replaced wholesale rather than diffed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Matching is by id. With no signed-in user, no row counts as the user's own.
     */
    private fun isCurrentUser(member: TripUser) = currentUser != null && member.id == currentUser.id

    private inner class MembersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var members: List<TripUser> = emptyList()

        /**
         * One more than the number of members, so an empty list still shows the invite row.
         */
        override fun getItemCount() = members.size + 1

        /**
         * Positions 0 to size-1 are members, and the position equal to size is the invite row. For
         * example, with 3 members, position 3 is the invite.
         */
        override fun getItemViewType(position: Int) = if (position < members.size) TYPE_MEMBER else TYPE_INVITE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_MEMBER) {
                MemberHolder(UserDetailBinding.inflate(inflater, parent, false))
            } else {
                InviteHolder(InviteFriendBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Invite rows need no binding, since their click handler is set once in InviteHolder's
            // init.
            if (holder is MemberHolder) holder.bind(members[position])
        }
    }

    private inner class MemberHolder(private val row: UserDetailBinding) : RecyclerView.ViewHolder(row.root) {
        private val avatar = AvatarLayoutView(row.userPictureLayout)

        fun bind(member: TripUser) {
            // Falls back to the email when no name is set, and to an empty string when neither is
            // set.
            val name = member.name ?: member.email.orEmpty()
            val isMe = isCurrentUser(member)
            // The signed-in user sees the fixed "me" string instead of their own name, but the
            // rename callback still receives the real name.
            row.userNameText.text = if (isMe) row.root.context.getString(R.string.trip_member_me) else name
            avatar.bindAvatar(AvatarInfoMapper.toAvatarInfo(member))
            // Only the signed-in user can change the name shown to the others.
            row.editProfileText.visibility = if (isMe) android.view.View.VISIBLE else android.view.View.GONE
            // Visibility is set in both branches because holders are recycled; setting only
            // VISIBLE would leave the edit link showing on another member's row. The listener is
            // attached on every row, but a GONE view takes no clicks.
            row.editProfileText.setOnClickListener { onRenameClick(name) }
        }
    }

    private inner class InviteHolder(row: InviteFriendBinding) : RecyclerView.ViewHolder(row.root) {
        init {
            row.root.setOnClickListener { onInviteClick() }
        }
    }

    private companion object {
        /**
         * The two view-type values only need to differ; onCreateViewHolder compares against
         * TYPE_MEMBER.
         */
        const val TYPE_MEMBER = 0
        const val TYPE_INVITE = 1
    }
}
