package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.model.search.CheckinCheckout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the offer's check-in and check-out times as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class CheckinCheckoutConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<CheckinCheckout> = moshi.adapter(CheckinCheckout::class.java)

    @TypeConverter
    fun toDatabaseValue(value: CheckinCheckout?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): CheckinCheckout? = json?.let { adapter.fromJson(it) }
}
