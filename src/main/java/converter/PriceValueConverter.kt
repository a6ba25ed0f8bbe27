package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores one amount with its currency (refund, paid total, cancellation fee) as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PriceValueConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<BookingEntity.PriceValueEntity> = moshi.adapter(BookingEntity.PriceValueEntity::class.java)

    @TypeConverter
    fun toDatabaseValue(value: BookingEntity.PriceValueEntity?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): BookingEntity.PriceValueEntity? = json?.let { adapter.fromJson(it) }
}
