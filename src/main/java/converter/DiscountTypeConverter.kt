/*
 * Static methods mean Room needs no converter instance for DiscountType.
 */
package converter

import androidx.room.TypeConverter
import com.brarivia.brarivia.model.search.DiscountType

/**
 * Stores a DiscountType by its name; an unknown name reads back as UNKNOWN.
 */
object DiscountTypeConverter {

    @TypeConverter
    @JvmStatic
    fun fromDiscountType(type: DiscountType?): String? = type?.name

    @TypeConverter
    @JvmStatic
    fun toDiscountType(value: String?): DiscountType? =
        value?.let { name -> DiscountType.values().firstOrNull { it.name == name } ?: DiscountType.UNKNOWN }
}
