package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's costs grouped by cost type as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CostsConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<Map<CostType, List<BookingEntity.CostEntity>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, CostType::class.java, Types.newParameterizedType(List::class.java, BookingEntity.CostEntity::class.java)))

    @TypeConverter
    fun toDatabaseValue(value: Map<CostType, List<BookingEntity.CostEntity>>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): Map<CostType, List<BookingEntity.CostEntity>>? = json?.let { adapter.fromJson(it) }
}
