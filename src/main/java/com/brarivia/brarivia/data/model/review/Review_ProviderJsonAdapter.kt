/*
 * Converts Review.Provider to and from JSON with Moshi, where id and shortName are required
 * strings and logoUrl and legalName are optional. fromJson streams the object into nullable locals
 * and rejects bad required fields in two stages. An explicit null fails inside the loop, and a
 * missing key fails when the result is built. toJson writes all four fields in a fixed order.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Review_ProviderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Review.Provider>() {
    /**
     * The branch indexes 0 to 3 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
		"logoUrl",
		"legalName",
		"shortName")

    /**
     * Required fields use this adapter, and the code after each read turns a null result into an
     * exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "logoUrl")

    override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("Review.Provider").append(')')
	}

    override fun fromJson(reader: JsonReader): Review.Provider {
        var id: String? = null
        var logoUrl: String? = null
        var legalName: String? = null
        var shortName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null fails at once: {"id": null} stops here with an unexpected-null
                // error, before the rest of the object is read.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
				        Util.unexpectedNull("id", "id", reader)

                1 -> logoUrl = this.nullableStringAdapter.fromJson(reader)
                2 -> legalName = this.nullableStringAdapter.fromJson(reader)
                3 -> shortName = this.stringAdapter.fromJson(reader) ?:
				        throw Util.unexpectedNull("shortName", "shortName", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail only here: {"id": "a"} is read fully, then shortName is
        // reported as missing.
        return Review.Provider(
			id = id ?: throw
			Util.missingProperty("id", "id", reader),
			logoUrl = logoUrl,
			legalName = legalName,
			shortName = shortName ?: throw
			Util.missingProperty("shortName", "shortName", reader)
        )
    }

    /**
     * Each field is written from the value as it stands; the declared non-null types of id and
     * shortName mean that stringAdapter never gets null.
     */
    override fun toJson(writer: JsonWriter, value_: Review.Provider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("logoUrl")
        this.nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("legalName")
        this.nullableStringAdapter.toJson(writer, value_.legalName)
        writer.name("shortName")
        this.stringAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
