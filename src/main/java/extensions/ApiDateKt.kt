package extensions

import app.analytics.TextFormatter
import java.util.Date

/** This date as an API date (yyyy-MM-dd); null when no date is set. */
fun Date?.toApiDateString(): String? = this?.let { TextFormatter.formatIsoDate(it) }
