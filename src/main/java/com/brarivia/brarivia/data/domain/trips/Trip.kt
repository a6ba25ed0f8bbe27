/*
 * Trip is a Parcelable data model that Moshi can serialize. It builds a public share link from a
 * domain's hostname and the trip's shareId, and checks whether the trip has usable dates.
 * Extension functions pick a localized display name and description.
 */
package com.brarivia.brarivia.data.domain.trips

import android.net.Uri
import android.content.Context
import android.os.Parcelable
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.Domain
import com.squareup.moshi.JsonClass
import extensions.isExpired
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class Trip(
    val id: String,
    val name: String,
    val fromDate: Date?,
    val toDate: Date?,
    val guests: Int = 2,
    val imageUrl: String?,
    val shareId: String,
    val numberOfApartments: Int = 0,
    val isDefault: Boolean,
    val members: List<TripUser> = emptyList(),
    val selected: Boolean = false
) : Parcelable {
    /**
     * Parses the hostname, then appends the path segments trip and shareId, so the result is
     * hostname/trip/shareId.
     */
    fun getPublicUrl(domain: Domain): Uri =
        Uri.parse(domain.hostname).buildUpon().appendPath("trip").appendPath(shareId).build()

    fun hasDates() = fromDate != null && toDate != null

    // Both dates are set and the trip has not started in the past.
    fun hasValidDates() = hasDates() && !(fromDate?.isExpired() ?: false)
}

fun Trip.getVisibleName(context: Context): String {
    // The default trip shows the localized favorites label instead of its stored name.
    return if (isDefault) {
        context.getString(R.string.trips_favorites)
    } else {
        name
    }
}

fun Trip.getDescription(context: Context): String {
    // Zero or one member counts as private and two or more as shared. The chosen string is
    // uppercased using the default locale.
    return if (members.size <= 1) {
        context.getString(R.string.wl_private_list)
    } else {
        context.getString(R.string.wl_shared_list_default_name)
    }.uppercase()
}
