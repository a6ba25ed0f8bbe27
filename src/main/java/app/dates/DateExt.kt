package app.dates

import app.avatar.DateParser
import java.util.Date

/** Calendar days from this date to [other]; negative when [other] is earlier. */
fun Date.daysUntil(other: Date): Int = DateParser.daysBetween(this, other)
