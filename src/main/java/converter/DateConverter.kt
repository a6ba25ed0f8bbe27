/*
 * The two methods are inverses, so a Date round-trips at millisecond precision.
 */
package converter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds; null stays null both ways.
 */
class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
