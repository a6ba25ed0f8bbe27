/*
 * Converts a PriceReceiptEntity to and from a JSON object with ten keys, each holding a nested
 * object or a list that is handed to another Moshi adapter. Six keys share one PriceDetailsEntity
 * adapter, while deposit, discount, selectedOptions and discountDetails each use their own.
 * fromJson reads keys in any order into local variables that all start as null, and builds the
 * entity after the closing brace. toJson writes every key in the fixed order of the options list.
 * Adding a field means extending options, the when branches, the constructor call and toJson
 * together.
 */
package com.brarivia.brarivia.data.local.model

import com.brarivia.brarivia.data.local.model.BookingEntity.DepositEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.DiscountDetails
import com.brarivia.brarivia.data.local.model.BookingEntity.PriceDetailsEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.PriceEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.PriceReceiptEntity
import com.brarivia.brarivia.data.local.model.BookingEntity.SelectedOptionEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookingEntity_PriceReceiptEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PriceReceiptEntity>() {

  /**
   * Indexes 0 to 9 here match the branches in fromJson; for example, "deposit" is index 4 and
   * "discountDetails" is index 9. Reordering this list without reordering the branches would store
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("priceBase",
      "priceTotal", "priceBaseWithMandatoryIncluded", "priceTotalWithTaxes", "deposit",
      "discount", "selectedOptions", "priceBaseBeforeDiscount", "priceBasePerNight",
      "discountDetails")

  private val nullablePriceDetailsEntityAdapter: JsonAdapter<PriceDetailsEntity?> = moshi.adapter<PriceDetailsEntity?>(PriceDetailsEntity::class.java, emptySet(), "priceBase")

  private val nullableDepositEntityAdapter: JsonAdapter<DepositEntity?> = moshi.adapter<DepositEntity?>(DepositEntity::class.java, emptySet(), "deposit")

  /**
   * The discount key holds a PriceEntity with local and original values, not a PriceDetailsEntity
   * like the other price keys.
   */
  private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter<PriceEntity?>(PriceEntity::class.java, emptySet(), "discount")

  /**
   * Types.newParameterizedType builds the List<SelectedOptionEntity> type at runtime, so Moshi
   * returns a list adapter that decodes each element with the SelectedOptionEntity adapter. A
   * plain List class would lose the element type.
   */
  private val nullableListOfSelectedOptionEntityAdapter: JsonAdapter<List<SelectedOptionEntity>?> = moshi.adapter<List<SelectedOptionEntity>?>(Types.newParameterizedType(List::class.java, SelectedOptionEntity::class.java), emptySet(), "selectedOptions")

  private val nullableDiscountDetailsAdapter: JsonAdapter<DiscountDetails?> = moshi.adapter<DiscountDetails?>(DiscountDetails::class.java, emptySet(), "discountDetails")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BookingEntity.PriceReceiptEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): PriceReceiptEntity {
    var priceBase: PriceDetailsEntity? = null
    var priceTotal: PriceDetailsEntity? = null
    var priceBaseWithMandatoryIncluded: PriceDetailsEntity? = null
    var priceTotalWithTaxes: PriceDetailsEntity? = null
    var deposit: DepositEntity? = null
    var discount: PriceEntity? = null
    var selectedOptions: List<SelectedOptionEntity>? = null
    var priceBaseBeforeDiscount: PriceDetailsEntity? = null
    var priceBasePerNight: PriceDetailsEntity? = null
    var discountDetails: DiscountDetails? = null
    // beginObject throws if the next token is not an object, so a JSON null or array for the whole
    // receipt fails here instead of yielding an all-null entity.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceBase = nullablePriceDetailsEntityAdapter.fromJson(reader)
        1 -> priceTotal = nullablePriceDetailsEntityAdapter.fromJson(reader)
        2 -> priceBaseWithMandatoryIncluded =
            nullablePriceDetailsEntityAdapter.fromJson(reader)
        3 -> priceTotalWithTaxes = nullablePriceDetailsEntityAdapter.fromJson(reader)
        4 -> deposit = nullableDepositEntityAdapter.fromJson(reader)
        5 -> discount = nullablePriceEntityAdapter.fromJson(reader)
        6 -> selectedOptions = nullableListOfSelectedOptionEntityAdapter.fromJson(reader)
        7 -> priceBaseBeforeDiscount = nullablePriceDetailsEntityAdapter.fromJson(reader)
        8 -> priceBasePerNight = nullablePriceDetailsEntityAdapter.fromJson(reader)
        9 -> discountDetails = nullableDiscountDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets the loop continue with the next key, so extra keys
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is passed explicitly, so a key missing from the JSON becomes null in the entity
    // rather than taking any default the class may declare.
    return PriceReceiptEntity(
        priceBase = priceBase,
        priceTotal = priceTotal,
        priceBaseWithMandatoryIncluded = priceBaseWithMandatoryIncluded,
        priceTotalWithTaxes = priceTotalWithTaxes,
        deposit = deposit,
        discount = discount,
        selectedOptions = selectedOptions,
        priceBaseBeforeDiscount = priceBaseBeforeDiscount,
        priceBasePerNight = priceBasePerNight,
        discountDetails = discountDetails
    )
  }

  override fun toJson(writer: JsonWriter, entity: PriceReceiptEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceBase")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceBase)
    writer.name("priceTotal")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceTotal)
    writer.name("priceBaseWithMandatoryIncluded")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceBaseWithMandatoryIncluded)
    writer.name("priceTotalWithTaxes")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceTotalWithTaxes)
    writer.name("deposit")
    nullableDepositEntityAdapter.toJson(writer, entity.deposit)
    writer.name("discount")
    nullablePriceEntityAdapter.toJson(writer, entity.discount)
    writer.name("selectedOptions")
    // An empty list is written as [] and read back as an empty list, which keeps it distinct from
    // a missing key that reads as null.
    nullableListOfSelectedOptionEntityAdapter.toJson(writer, entity.selectedOptions)
    writer.name("priceBaseBeforeDiscount")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceBaseBeforeDiscount)
    writer.name("priceBasePerNight")
    nullablePriceDetailsEntityAdapter.toJson(writer, entity.priceBasePerNight)
    writer.name("discountDetails")
    nullableDiscountDetailsAdapter.toJson(writer, entity.discountDetails)
    writer.endObject()
  }
}
