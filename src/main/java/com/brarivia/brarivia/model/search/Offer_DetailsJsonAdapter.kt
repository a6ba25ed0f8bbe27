/*
 * Converts Offer.Details, an object with eleven optional fields, to and from JSON. Keys are
 * matched by index against options, and four nullable adapters each serve every field of their
 * type. Only descriptionLanguage is tracked in a bit mask. When that key is absent, the Kotlin
 * defaults constructor is looked up once by reflection, cached in constructorRef and called, so
 * that the class's own default fills the field.
 */
package com.brarivia.brarivia.model.search

import com.brarivia.brarivia.model.UnitValue
import com.brarivia.brarivia.model.search.Offer.Details
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class Offer_DetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Details>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName", "area",
            "bedroomsCount", "guestsCount", "apartmentType", "longName", "description",
            "descriptionInParagraphs", "outSideDescription", "descriptionLanguage")

    /**
     * All seven String fields share this adapter; the name passed in only labels errors raised
     * when Moshi looks up the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "shortName")

    private val nullableUnitValueAdapter: JsonAdapter<UnitValue?> =
			moshi.adapter(UnitValue::class.java, emptySet(), "area")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter so the counts may be null;
     * bedroomsCount and guestsCount share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "bedroomsCount")

    @Volatile
    private var constructorRef: Constructor<Details>? = null

    override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("Offer.Details").append(')')
	}

    override fun fromJson(reader: JsonReader): Details {
        var name: String? = null
        var shortName: List<String>? = null
        var area: UnitValue? = null
        var bedroomsCount: Int? = null
        var guestsCount: Int? = null
        var apartmentType: String? = null
        var longName: String? = null
        var description: String? = null
        var descriptionInParagraphs: String? = null
        var outSideDescription: String? = null
        var descriptionLanguage: String? = null
        // Every bit starts set; bit 10 (0x400) stands for descriptionLanguage, the eleventh
        // parameter, and marks it as not yet read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
          0 -> {
              name = nullableStringAdapter.fromJson(reader)
          }
                1 -> {
              shortName = nullableListOfStringAdapter.fromJson(reader)
                }
                2 -> {
              area = nullableUnitValueAdapter.fromJson(reader)
                }
                3 -> {
              bedroomsCount = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
              guestsCount = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
              apartmentType = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
              longName = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
              description = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
              descriptionInParagraphs = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
              outSideDescription = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
              descriptionLanguage = nullableStringAdapter.fromJson(reader)
              // Clearing bit 10 records that the key was present. This holds even for an explicit
              // JSON null, which then replaces the default.
              mask0 = mask0 and 0xfffffbff.toInt()
            }
                -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Example: JSON that contains descriptionLanguage leaves mask0 at 0xfffffbff, and the
        // normal constructor runs. Without that key, mask0 stays at -1, and the reflective path
        // below runs.
        if (mask0 == 0xfffffbff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Details(
                name = name,
                shortName = shortName,
                area = area,
                bedroomsCount = bedroomsCount,
                guestsCount = guestsCount,
                apartmentType = apartmentType,
                longName = longName,
                description = description,
                descriptionInParagraphs = descriptionInParagraphs,
                outSideDescription = outSideDescription,
                descriptionLanguage = descriptionLanguage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Details> = this.constructorRef ?:
		Details::class.java.getDeclaredConstructor(String::class.java,
		List::class.java, UnitValue::class.java, Integer::class.java, Integer::class.java,
		String::class.java, String::class.java, String::class.java, String::class.java,
		String::class.java, String::class.java, Int::class.javaPrimitiveType,
		DefaultConstructorMarker::class.java).also {
        // The constructor is stored after the first successful lookup, so later parses skip the
        // reflective search.
        this.constructorRef = it
	}
            // Arguments follow the declaration order, and the parameter types listed above must
            // match Details' constructor or getDeclaredConstructor fails. The mask tells the
            // synthetic constructor to use the declared default wherever a bit is set. The
            // trailing null fills the marker slot that constructor requires.
            return localConstructor.newInstance(
                name,
                shortName,
                area,
                bedroomsCount,
                guestsCount,
                apartmentType,
                longName,
                description,
                descriptionInParagraphs,
                outSideDescription,
                descriptionLanguage,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Details?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // Fields are written in options order. descriptionLanguage is written even when it holds
        // its default, so the output can contain a value the input never had.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("shortName")
        nullableListOfStringAdapter.toJson(writer, value.shortName)
        writer.name("area")
        nullableUnitValueAdapter.toJson(writer, value.area)
        writer.name("bedroomsCount")
        nullableIntAdapter.toJson(writer, value.bedroomsCount)
        writer.name("guestsCount")
        nullableIntAdapter.toJson(writer, value.guestsCount)
        writer.name("apartmentType")
        nullableStringAdapter.toJson(writer, value.apartmentType)
        writer.name("longName")
        nullableStringAdapter.toJson(writer, value.longName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("descriptionInParagraphs")
        nullableStringAdapter.toJson(writer, value.descriptionInParagraphs)
        writer.name("outSideDescription")
        nullableStringAdapter.toJson(writer, value.outSideDescription)
        writer.name("descriptionLanguage")
        nullableStringAdapter.toJson(writer, value.descriptionLanguage)
        writer.endObject()
    }
}
