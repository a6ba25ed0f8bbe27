package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's legacy cancellation policies as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CancellationPolicyConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<List<BookingEntity.CancellationPolicyEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, BookingEntity.CancellationPolicyEntity::class.java))

    @TypeConverter
    fun toDatabaseValue(value: List<BookingEntity.CancellationPolicyEntity>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): List<BookingEntity.CancellationPolicyEntity>? = json?.let { adapter.fromJson(it) }
}
