/*
 * Draws a home-feed card for an upcoming booking and builds the text saying how soon it starts.
 * The card shows the property image beside a column with the title, travel dates and a period
 * phrase, and a tap reports the item with its position. The period phrase comes from BookingPeriod
 * via periodPhrase, which for upcoming bookings joins month and day plurals through
 * durationPhrase.
 */
@file:JvmName("HomeUpcomingBookingItemKt")

package ui.home.bookings

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.booking.list.BookingPeriod
import app.analytics.TextFormatter.formatShortDayMonthRange
import app.extensions.capitalizeFirstLetter
import app.feed.FeedItem
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.textColorDarkTheme
import app.theme.textColorLightTheme
import com.brarivia.brarivia.R
import widget.PropertyImage

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeUpcomingBookingItem(
    modifier: Modifier,
    item: FeedItem.UpcomingBookingItem,
    position: Int,
    onClick: (FeedItem, Int) -> Unit
) {
    val typography = AppTheme.typography
    // The colour follows the system dark-mode setting, not AppTheme, and is read again on each
    // recomposition.
    val textColor = if (isSystemInDarkTheme()) textColorDarkTheme else textColorLightTheme
    // The three padding calls stack: bottom and end use spacingMedium, and start uses
    // spacingStart.
    Card(
        onClick = { onClick(item, position) },
        modifier = modifier
            .padding(bottom = AppDimens.spacingMedium)
            .padding(end = AppDimens.spacingMedium)
            .padding(start = AppDimens.spacingStart)
            .wrapContentSize(),
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        elevation = AppDimens.spacingSmall
    ) {
        Row(modifier = Modifier.padding(AppDimens.spacingSmall).fillMaxWidth()) {
            PropertyImage(
                Modifier
                    .padding(start = AppDimens.spacingLarge, end = AppDimens.spacingMedium)
                    .padding(vertical = AppDimens.spacingLarge),
                item.imgUrl,
                64.dp,
                64.dp
            )
            Column(modifier = Modifier.padding(end = AppDimens.spacingLarge)) {
                // Only the title is drawn at medium alpha. The two lines below pass an explicit
                // colour, so this alpha does not reach them.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    // Single-line title, cut off when too long
                    Text(
                        text = item.title,
                        modifier = Modifier.padding(top = AppDimens.spacingSmall),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.h6
                    )
                }
                Text(
                    text = formatShortDayMonthRange(item.travelDates.first, item.travelDates.second),
                    modifier = Modifier.padding(top = AppDimens.spacingSmall),
                    color = textColor,
                    style = typography.subtitle1
                )
                // The period text needs a Context for string resources, so it is taken from
                // LocalContext during composition.
                Text(
                    text = item.dateRange.getPeriodText(LocalContext.current),
                    modifier = Modifier.padding(top = AppDimens.spacingSmall, bottom = AppDimens.spacingSmall),
                    color = textColor,
                    style = typography.subtitle1
                )
            }
        }
    }
}

/**
 * Joins a months phrase and a days phrase with a comma and leaves out any part whose count is
 * zero. For example, months 1 and days 3 give the month phrase, then ", ", then the day phrase;
 * months 2 and days 0 give only the month phrase; months 0 and days 0 give an empty string.
 */
private fun durationPhrase(months: Int, days: Int, context: Context): String {
    var str = ""
    if (months != 0) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        str = "" + context.resources.getQuantityString(R.plurals.booking_starts_month_phrase, months, months)
        // The separator is added only when a days part will follow.
        if (days != 0) {
            str = "$str, "
        }
    }
    return if (days != 0) {
        str + context.resources.getQuantityString(R.plurals.booking_starts_day_phrase, days, days)
    } else {
        str
    }
}

fun BookingPeriod.getPeriodText(context: Context): String = periodPhrase(this, context)

/**
 * Today, Tomorrow and Ongoing map to fixed strings, and Upcoming puts the duration phrase into a
 * template. Any other case gives an empty string, which is still passed to capitalizeFirstLetter.
 */
private fun periodPhrase(period: BookingPeriod, context: Context): String {
    val string = when (period) {
        BookingPeriod.Today -> context.getString(R.string.booking_starts_today_phrase)
        BookingPeriod.Tomorrow -> context.getString(R.string.booking_starts_tomorrow_phrase)
        is BookingPeriod.Upcoming -> context.getString(
            R.string.tag_upcoming_booking,
            durationPhrase(period.months, period.days, context)
        )
        BookingPeriod.Ongoing -> context.getString(R.string.booking_starts_now_phrase)
        else -> ""
    }
    // Capitalizing after the choice means every branch gets the same treatment.
    return capitalizeFirstLetter(string)
}
