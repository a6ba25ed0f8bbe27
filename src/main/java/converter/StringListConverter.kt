package converter

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Stores a list of texts (e.g. the booking's next steps) as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class StringListConverter(moshi: Moshi) : JsonColumnConverter<@JvmSuppressWildcards List<String>>(moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)))
