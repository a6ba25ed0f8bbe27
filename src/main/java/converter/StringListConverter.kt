package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a list of texts (e.g. the booking's next steps) as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class StringListConverter(moshi: Moshi) {

    private val adapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    @TypeConverter
    fun toDatabaseValue(value: List<String>?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): List<String>? = json?.let { adapter.fromJson(it) }
}
