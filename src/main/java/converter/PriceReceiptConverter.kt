package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi

/**
 * Stores the booking's price receipt as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PriceReceiptConverter(moshi: Moshi) : JsonColumnConverter<BookingEntity.PriceReceiptEntity>(moshi.adapter(BookingEntity.PriceReceiptEntity::class.java))
