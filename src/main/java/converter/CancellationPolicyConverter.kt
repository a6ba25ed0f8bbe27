package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's legacy cancellation policies as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CancellationPolicyConverter(moshi: Moshi) : JsonColumnConverter<@JvmSuppressWildcards List<BookingEntity.CancellationPolicyEntity>>(moshi.adapter(Types.newParameterizedType(List::class.java, BookingEntity.CancellationPolicyEntity::class.java)))
