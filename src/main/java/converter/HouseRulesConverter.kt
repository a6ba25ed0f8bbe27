package converter

import androidx.room.ProvidedTypeConverter
import com.brarivia.brarivia.model.search.HouseRules
import com.squareup.moshi.Moshi

/**
 * Stores the offer's house rules as one JSON column; null stays null both ways.
 */
@ProvidedTypeConverter
class HouseRulesConverter(moshi: Moshi) : JsonColumnConverter<HouseRules>(moshi.adapter(HouseRules::class.java))
