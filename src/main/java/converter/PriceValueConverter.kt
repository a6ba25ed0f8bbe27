package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi

/**
 * Stores one amount with its currency (refund, paid total, cancellation fee) as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PriceValueConverter(moshi: Moshi) : JsonColumnConverter<BookingEntity.PriceValueEntity>(moshi.adapter(BookingEntity.PriceValueEntity::class.java))
