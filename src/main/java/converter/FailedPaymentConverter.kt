package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the link and expiry of a failed payment as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class FailedPaymentConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<BookingEntity.FailedPaymentEntity> = moshi.adapter(BookingEntity.FailedPaymentEntity::class.java)

    @TypeConverter
    fun toDatabaseValue(value: BookingEntity.FailedPaymentEntity?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): BookingEntity.FailedPaymentEntity? = json?.let { adapter.fromJson(it) }
}
