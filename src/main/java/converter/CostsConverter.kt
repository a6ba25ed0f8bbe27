package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.brarivia.brarivia.data.model.booking.CostType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's costs grouped by cost type as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CostsConverter(moshi: Moshi) : JsonColumnConverter<@JvmSuppressWildcards Map<CostType, List<BookingEntity.CostEntity>>>(moshi.adapter(Types.newParameterizedType(Map::class.java, CostType::class.java, Types.newParameterizedType(List::class.java, BookingEntity.CostEntity::class.java))))
