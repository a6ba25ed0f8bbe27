package com.brarivia.brarivia.data.domain.trips

import android.content.Context
import com.brarivia.brarivia.R

fun Trip.getVisibleName(context: Context): String {
    // The default trip always shows the localized favourites title and never its stored name.
    return if (isDefault) {
        context.getString(R.string.trips_favorites)
    } else {
        name
    }
}

fun Trip.getDescription(context: Context): String {
    // Zero or one member counts as a private list; two or more count as shared.
    return if (members.size <= 1) {
        context.getString(R.string.wl_private_list)
    } else {
        context.getString(R.string.wl_shared_list_default_name)
    }.toUpperCase()
}
