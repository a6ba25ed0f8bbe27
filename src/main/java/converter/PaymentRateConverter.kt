package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's payment rates as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PaymentRateConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<List<BookingEntity.PaymentRate>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingEntity.PaymentRate::class.java))

    @TypeConverter
    fun toDatabaseValue(value: List<BookingEntity.PaymentRate>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): List<BookingEntity.PaymentRate>? = json?.let { adapter.fromJson(it) }
}
