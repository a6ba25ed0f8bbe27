package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi

/**
 * Stores the booking's cancellation policy with its fees as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CancellationPolicyV2Converter(moshi: Moshi) : JsonColumnConverter<BookingEntity.CancellationPolicyV2Entity>(moshi.adapter(BookingEntity.CancellationPolicyV2Entity::class.java))
