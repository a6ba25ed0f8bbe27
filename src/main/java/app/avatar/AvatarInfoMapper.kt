/*
 * Both entry points end in describe, which tries the picture URL, then a name-or-email label, then
 * the placeholder; map first sends null users and users whose isIAMUser is false straight to the
 * placeholder.
 */
package app.avatar

import com.brarivia.brarivia.R
import com.brarivia.brarivia.data.domain.trips.TripUser
import com.brarivia.brarivia.data.model.user.User

/**
 * Chooses what an avatar shows for a user: the profile picture when there is one, else the
 * initials on a colour picked from the name, else the placeholder icon.
 */
object AvatarInfoMapper {

    /**
     * Eight-entry palette; the label's String hash picks the entry, so the same label always gets
     * the same colour.
     */
    private val colors = intArrayOf(
        0xFF1565C0.toInt(), 0xFF00796B.toInt(), 0xFF8E24AA.toInt(), 0xFFEF6C00.toInt(),
        0xFF43A047.toInt(), 0xFF5C6BC0.toInt(), 0xFF0277BD.toInt(), 0xFFC62828.toInt()
    )

    /** A null user, or one that is not signed in, gets the placeholder. */
    fun map(user: User?): ContentDescriptor =
        if (user == null || !user.isIAMUser) ContentDescriptor.Resource(R.drawable.ic_avatar_placeholder)
        else describe(user.name, user.email, user.profilePictureUrl)

    /**
     * Unlike map, there is no sign-in check here: every trip user is described.
     */
    fun toAvatarInfo(user: TripUser): ContentDescriptor =
        describe(user.name, user.email, user.profilePictureUrl)

    private fun describe(name: String?, email: String?, pictureUrl: String?): ContentDescriptor {
        if (!pictureUrl.isNullOrBlank()) return ContentDescriptor.Image(pictureUrl)
        val label = name?.takeIf { it.isNotBlank() } ?: email?.takeIf { it.isNotBlank() }
            ?: return ContentDescriptor.Resource(R.drawable.ic_avatar_placeholder)
        val initials = label.trim().split(Regex("\\s+")).take(2)
            .mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
        // floorMod keeps the index in 0..7 even for a negative hash, e.g. -3 gives 5.
        return ContentDescriptor.Text(initials, colors[Math.floorMod(label.hashCode(), colors.size)])
    }
}
