/*
 * Room converter for ReviewInteraction that is provided as an instance rather than built by Room.
 */
package converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.brarivia.brarivia.data.local.model.ReviewInteraction

/**
 * Stores the review interaction by its constant name; null, or a name no constant has, reads back
 * as null.
 */
@ProvidedTypeConverter
class ReviewInteractionConverter {

    @TypeConverter
    fun toDatabaseValue(value: ReviewInteraction?): String? = value?.name

    @TypeConverter
    fun fromDatabaseValue(name: String?): ReviewInteraction? =
        name?.let { value -> ReviewInteraction.values().firstOrNull { it.name == value } }
}
