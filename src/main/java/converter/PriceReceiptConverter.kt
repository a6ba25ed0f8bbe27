package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the booking's price receipt as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PriceReceiptConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<BookingEntity.PriceReceiptEntity> = moshi.adapter(BookingEntity.PriceReceiptEntity::class.java)

    @TypeConverter
    fun toDatabaseValue(value: BookingEntity.PriceReceiptEntity?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): BookingEntity.PriceReceiptEntity? = json?.let { adapter.fromJson(it) }
}
