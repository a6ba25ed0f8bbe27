/*
 * Converts List<PhotoEntity> to and from JSON with one Moshi adapter built at construction. It
 * keeps JsonColumnConverter's behaviour without extending it, and null stays null.
 */
package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.PhotoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a trip offer's photo list as one JSON column.
 */
@ProvidedTypeConverter
class PhotoConverter(moshi: Moshi) {

    /**
     * The parameterized type keeps the element type, which the bare List class would lose to
     * erasure.
     */
    private val adapter: JsonAdapter<List<PhotoEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoEntity::class.java))

    @TypeConverter
    fun toJson(photos: List<PhotoEntity>?): String? = photos?.let { adapter.toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<PhotoEntity>? = json?.let { adapter.fromJson(it) }
}
