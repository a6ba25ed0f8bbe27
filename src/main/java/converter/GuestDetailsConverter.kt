package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the ages of the booking's guests as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class GuestDetailsConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<BookingEntity.GuestDetailsEntity> = moshi.adapter(BookingEntity.GuestDetailsEntity::class.java)

    @TypeConverter
    fun toDatabaseValue(value: BookingEntity.GuestDetailsEntity?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): BookingEntity.GuestDetailsEntity? = json?.let { adapter.fromJson(it) }
}
