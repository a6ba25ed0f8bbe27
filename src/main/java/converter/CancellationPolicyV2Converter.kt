package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the booking's cancellation policy with its fees as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CancellationPolicyV2Converter(moshi: Moshi) {

    private val adapter: JsonAdapter<BookingEntity.CancellationPolicyV2Entity> = moshi.adapter(BookingEntity.CancellationPolicyV2Entity::class.java)

    @TypeConverter
    fun toDatabaseValue(value: BookingEntity.CancellationPolicyV2Entity?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): BookingEntity.CancellationPolicyV2Entity? = json?.let { adapter.fromJson(it) }
}
