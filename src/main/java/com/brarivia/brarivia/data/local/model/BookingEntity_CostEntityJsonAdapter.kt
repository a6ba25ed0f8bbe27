/*
 * Converts BookingEntity.CostEntity to and from a JSON object with eleven keys, handing each value
 * to an adapter obtained from Moshi. free is the one property read through a non-null Boolean
 * adapter, and a JSON null for it stops parsing with a JsonDataException. The mask tracks only
 * free. If free was read, the Kotlin constructor is called directly. If not, the defaults-aware
 * constructor is found by reflection once, cached in a volatile field, and used so that free takes
 * its declared default. toJson writes all eleven keys in options order.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.model.booking.CostCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookingEntity_CostEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BookingEntity.CostEntity>() {
    /**
     * Indices run from 0 for id to 10 for category, with free at 9, which gives it the mask bit 1
     * shl 9 = 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "costTotal",
            "costPerUnit", "reference", "costUnit", "description", "maxCount", "conditions",
            "free", "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullablePriceEntityAdapter: JsonAdapter<BookingEntity.PriceEntity?> =
            moshi.adapter(BookingEntity.PriceEntity::class.java, emptySet(), "costTotal")

    /**
     * Int::class.javaObjectType asks for a boxed Integer adapter so that maxCount can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxCount")

    /**
     * The parameterized type lets Moshi build a list adapter that uses the ConditionEntity adapter
     * for each element.
     */
    private val nullableListOfConditionEntityAdapter:
            JsonAdapter<List<BookingEntity.ConditionEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BookingEntity.ConditionEntity::class.java), emptySet(), "conditions")

    /**
     * free is declared non-null, so this adapter is not a nullable one like the others.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "free")

    private val nullableCostCategoryAdapter: JsonAdapter<CostCategory?> =
            moshi.adapter(CostCategory::class.java, emptySet(), "category")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; concurrent first calls
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookingEntity.CostEntity>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BookingEntity.CostEntity").append(')') }

    override fun fromJson(reader: JsonReader): BookingEntity.CostEntity {
        var id: String? = null
        var label: String? = null
        var costTotal: BookingEntity.PriceEntity? = null
        var costPerUnit: BookingEntity.PriceEntity? = null
        var reference: String? = null
        var costUnit: String? = null
        var description: String? = null
        var maxCount: Int? = null
        var conditions: List<BookingEntity.ConditionEntity>? = null
        // This false only gives the local a value; when free is absent the mask bit stays set and
        // the constructor uses its own default, not this one.
        var free: Boolean? = false
        var category: CostCategory? = null
        // Only "free" has a default; its bit is cleared once it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> costTotal = nullablePriceEntityAdapter.fromJson(reader)
                3 -> costPerUnit = nullablePriceEntityAdapter.fromJson(reader)
                4 -> reference = nullableStringAdapter.fromJson(reader)
                5 -> costUnit = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> maxCount = nullableIntAdapter.fromJson(reader)
                8 -> conditions = nullableListOfConditionEntityAdapter.fromJson(reader)
                9 -> {
                    free = booleanAdapter.fromJson(reader)
                    if (free == null) {
                        // Util.unexpectedNull builds a JsonDataException naming the property, the
                        // JSON key and the reader path.
                        throw Util.unexpectedNull("free", "free", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> category = nullableCostCategoryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x200.inv() means only the free bit was cleared. For example, {"id":"a","free":true}
        // leaves mask0 equal to 0x200.inv(), and the direct constructor is called with every other
        // property null.
        if (mask0 == 0x200.inv()) {
            return BookingEntity.CostEntity(
                id = id,
                label = label,
                costTotal = costTotal,
                costPerUnit = costPerUnit,
                reference = reference,
                costUnit = costUnit,
                description = description,
                maxCount = maxCount,
                conditions = conditions,
                free = free!!,
                category = category
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameters are the eleven property types, then the Int mask and the marker.
            // java.lang.Boolean.TYPE matches the primitive boolean for free, and List is raw
            // because generic types are erased at runtime.
            constructorRef = BookingEntity.CostEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                BookingEntity.PriceEntity::class.java,
                BookingEntity.PriceEntity::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                java.lang.Boolean.TYPE,
                CostCategory::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // With free absent, mask0 is still -1, so bit 0x200 is set and the constructor replaces
        // the false passed here with free's default.
        return constructorRef.newInstance(id, label, costTotal, costPerUnit, reference, costUnit,
                description, maxCount, conditions, free, category, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BookingEntity.CostEntity?) {
        // A null value cannot be written; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("costTotal")
        nullablePriceEntityAdapter.toJson(writer, value_.costTotal)
        writer.name("costPerUnit")
        nullablePriceEntityAdapter.toJson(writer, value_.costPerUnit)
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.name("costUnit")
        nullableStringAdapter.toJson(writer, value_.costUnit)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("maxCount")
        nullableIntAdapter.toJson(writer, value_.maxCount)
        writer.name("conditions")
        nullableListOfConditionEntityAdapter.toJson(writer, value_.conditions)
        writer.name("free")
        // value_.free is a non-null Boolean, so the non-null adapter is used.
        booleanAdapter.toJson(writer, value_.free)
        writer.name("category")
        nullableCostCategoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
