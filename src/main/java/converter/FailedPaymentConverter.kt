package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi

/**
 * Stores the link and expiry of a failed payment as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class FailedPaymentConverter(moshi: Moshi) : JsonColumnConverter<BookingEntity.FailedPaymentEntity>(moshi.adapter(BookingEntity.FailedPaymentEntity::class.java))
