/*
 * Converts BookingEntity.CancellationFeeEntity to and from a JSON object through Moshi, handing
 * each field's value to an adapter obtained from the Moshi instance given to the constructor.
 * fromJson accepts the six known keys in any order, skips unknown keys, and keeps a bitmask of
 * which keys appeared. When all six appeared it calls the Kotlin constructor with named arguments.
 * Otherwise it calls the defaults-aware constructor, which takes the mask and a marker and is
 * found by reflection once, then cached in a volatile field shared by later calls. toJson writes
 * the six keys in the same order as the options list.
 */
package com.brarivia.brarivia.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.internal.Util

class BookingEntity_CancellationFeeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingEntity.CancellationFeeEntity>() {
    /**
     * selectName returns an index into this list, so description is 0 through type at 5. Those
     * indices are the when branches in fromJson and also pick the mask bits, so reordering names
     * means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "endDate", "label",
            "percentage", "price", "type")

    /**
     * One String adapter is shared by description, label and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "endDate")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java,
            emptySet(), "percentage")

    private val nullablePriceEntityAdapter: JsonAdapter<BookingEntity.PriceEntity?> =
            moshi.adapter(BookingEntity.PriceEntity::class.java, emptySet(), "price")

    /**
     * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookingEntity.CancellationFeeEntity>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("BookingEntity.CancellationFeeEntity").append(')') }

    override fun fromJson(reader: JsonReader): BookingEntity.CancellationFeeEntity {
        var description: String? = null
        var endDate: Date? = null
        var label: String? = null
        var percentage: Double? = null
        var price: BookingEntity.PriceEntity? = null
        var type: String? = null
        // Each property read clears its bit; bits still set select constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Bits go 1, 2, 4, 8, 0x10, 0x20 in key order. For example, JSON with only
                    // label and price clears 4 and 0x10, leaving mask0 = -1 and not 0x14, which is
                    // -21, so the defaults path is taken.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    percentage = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    price = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // selectName gives -1 for any key outside options; skipping both the name and
                    // its whole value lets unknown fields, nested ones included, pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x3f.inv() means all six bits are cleared, so every key was seen; a repeated key just
        // overwrites its value and clears the same bit again.
        if (mask0 == 0x3f.inv()) {
            return BookingEntity.CancellationFeeEntity(
                description = description,
                endDate = endDate,
                label = label,
                percentage = percentage,
                price = price,
                type = type
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter list is the six property types, then an Int mask and Moshi's marker
            // class for the default-argument constructor; Double uses javaObjectType because
            // percentage is nullable.
            constructorRef =
                BookingEntity.CancellationFeeEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                String::class.java,
                Double::class.javaObjectType,
                BookingEntity.PriceEntity::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker slot; fields whose mask bit is still set get their
        // declared defaults instead of the null locals.
        return constructorRef.newInstance(description, endDate, label, percentage, price, type,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.CancellationFeeEntity?) {
        // A null value cannot be written here; callers must wrap the adapter with nullSafe to emit
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("percentage")
        nullableDoubleAdapter.toJson(writer, value_.percentage)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.price)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
