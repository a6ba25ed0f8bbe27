package extensions

import app.extensions.DateHelper
import java.util.Date

/** True when this moment has already passed; see [DateHelper.isPast]. */
fun Date.isInPast(): Boolean = DateHelper.isPast(this)

/** True when this date lies on a day before today, so a stay starting then can't be booked. */
fun Date.isExpired(): Boolean = DateHelper.toLocalDate(this).isBefore(java.time.LocalDate.now())
