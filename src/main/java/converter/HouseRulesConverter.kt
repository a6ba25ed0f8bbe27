package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.model.search.HouseRules
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Stores the offer's house rules as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class HouseRulesConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<HouseRules> = moshi.adapter(HouseRules::class.java)

    @TypeConverter
    fun toDatabaseValue(value: HouseRules?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): HouseRules? = json?.let { adapter.fromJson(it) }
}
