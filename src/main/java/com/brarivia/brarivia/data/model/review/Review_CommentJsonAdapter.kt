/*
 * Maps Review.Comment to and from a JSON object with five optional string fields. A single
 * nullable string adapter handles every field. fromJson collects values by name position and
 * builds the comment after the object closes. toJson writes the same five names back in list
 * order.
 */
package com.brarivia.brarivia.data.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Review_CommentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Review.Comment>() {
    /**
     * Each name's position is the selectName result that the when in fromJson branches on, so
     * adding a name means adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
		"general",
		"negative",
		"positive",
		"language")

    /**
     * One adapter serves all five fields, because each is a nullable String; the "title" argument
     * does not limit it to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * 36 is the exact result length: a 21-character prefix, 14 for "Review.Comment" and one
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("Review.Comment").append(')')
	}

    override fun fromJson(reader: JsonReader): Review.Comment {
        // Every holder starts null, so a missing key and an explicit JSON null both give a null
        // field; a repeated key keeps its last value.
        var title: String? = null
        var general: String? = null
        var negative: String? = null
        var positive: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.nullableStringAdapter.fromJson(reader)
                1 -> general = this.nullableStringAdapter.fromJson(reader)
                2 -> negative = this.nullableStringAdapter.fromJson(reader)
                3 -> positive = this.nullableStringAdapter.fromJson(reader)
                4 -> language = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Review.Comment(
			title = title,
			general = general,
			negative = negative,
			positive = positive,
			language = language
        )
    }

    override fun toJson(writer: JsonWriter, value_: Review.Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options; null ones may be left out, depending on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("general")
        this.nullableStringAdapter.toJson(writer, value_.general)
        writer.name("negative")
        this.nullableStringAdapter.toJson(writer, value_.negative)
        writer.name("positive")
        this.nullableStringAdapter.toJson(writer, value_.positive)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
