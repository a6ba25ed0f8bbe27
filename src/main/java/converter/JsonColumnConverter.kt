/*
 * Shared base of the JSON column converters; each subclass passes in the Moshi adapter for its
 * column type.
 */
package converter

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter

/**
 * Stores a value as one JSON column through its Moshi adapter; null stays null both ways.
 */
open class JsonColumnConverter<T>(private val adapter: JsonAdapter<T>) {

    @TypeConverter
    fun toDatabaseValue(value: T?): String? = value?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromDatabaseValue(json: String?): T? = json?.let { adapter.fromJson(it) }
}
