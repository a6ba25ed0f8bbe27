/*
 * Reads and writes BookingReviewDto.Comment as a JSON object with three optional string fields,
 * all sharing one nullable String adapter. fromJson records which keys appeared in a mask. It uses
 * the primary constructor when all three appeared, and otherwise a cached reflective constructor
 * that fills defaults for the rest. toJson writes all three names in order.
 */
package com.brarivia.brarivia.data.model.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingReviewDto_CommentJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingReviewDto.Comment>() {
    /**
     * Index order (negative 0, positive 1, summary 2) must match both the when branches and the
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "negative",
            "positive",
            "summary"
    )

    /**
     * One adapter instance is shared by all three fields since they have the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "negative")

    @Volatile
    private var constructorRef: Constructor<BookingReviewDto.Comment>? = null

    /**
     * Capacity 46 is the exact label length: 21 characters of prefix, 24 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("BookingReviewDto.Comment").append(')') }

    override fun fromJson(reader: JsonReader): BookingReviewDto.Comment {
        var negative: String? = null
        var positive: String? = null
        var summary: String? = null
        // Bits 0, 1 and 2 stand for negative, positive and summary, and clearing all three gives
        // -8, the value checked after the loop.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped with their values.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    negative = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    positive = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed, use the primary constructor
        if (mask == -8) {
            return BookingReviewDto.Comment(
                negative = negative,
                positive = positive,
                summary = summary,
            )
        } else {
            // For example, an object with only summary gives mask -5, so bits 0 and 1 stay set and
            // negative and positive take their default null.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Three String parameters followed by the Int mask and the marker type select the
                // default-applying constructor, which is looked up once and then reused.
                localConstructor = BookingReviewDto.Comment::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The marker argument is always passed as null.
            return localConstructor.newInstance(
                negative,
                positive,
                summary,
                mask,
                /* DefaultConstructorMarker */ null
                )
        }
    }

    /**
     * Every field is written, null or not, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: BookingReviewDto.Comment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("negative")
        nullableStringAdapter.toJson(writer, value_.negative)
        writer.name("positive")
        nullableStringAdapter.toJson(writer, value_.positive)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
