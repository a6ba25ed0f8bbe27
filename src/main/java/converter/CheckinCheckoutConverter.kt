package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.model.search.CheckinCheckout
import com.squareup.moshi.Moshi

/**
 * Stores the offer's check-in and check-out times as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CheckinCheckoutConverter(moshi: Moshi) : JsonColumnConverter<CheckinCheckout>(moshi.adapter(CheckinCheckout::class.java))
