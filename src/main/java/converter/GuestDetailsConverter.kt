package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi

/**
 * Stores the ages of the booking's guests as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class GuestDetailsConverter(moshi: Moshi) : JsonColumnConverter<BookingEntity.GuestDetailsEntity>(moshi.adapter(BookingEntity.GuestDetailsEntity::class.java))
