package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores the booking's payment rates as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class PaymentRateConverter(moshi: Moshi) : JsonColumnConverter<@JvmSuppressWildcards List<BookingEntity.PaymentRate>>(moshi.adapter(Types.newParameterizedType(List::class.java, BookingEntity.PaymentRate::class.java)))
