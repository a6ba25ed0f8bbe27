/*
 * Converts BookingDetails.PaymentDetails, an object holding a single paymentMethods list, to and
 * from JSON. On read, a one-bit mask records whether the key was present. If it was, the plain
 * constructor is called; otherwise Kotlin's defaults constructor is reached by reflection and
 * cached in constructorRef, so the class's declared default applies. Writing always emits the
 * paymentMethods name followed by the list or null.
 */
package com.brarivia.brarivia.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookingDetails_PaymentDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<BookingDetails.PaymentDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods")

  private val nullableListOfPaymentMethodAdapter:
      JsonAdapter<List<BookingDetails.PaymentMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BookingDetails.PaymentMethod::class.java), emptySet(), "paymentMethods")

  /**
   * Stays null until the first object without paymentMethods is read, then holds the looked-up
   * constructor for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<BookingDetails.PaymentDetails>? = null

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("BookingDetails.PaymentDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): BookingDetails.PaymentDetails {
    var paymentMethods: List<BookingDetails.PaymentMethod>? = null
    // Bit 0 stands for paymentMethods; -1 means the key has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        paymentMethods = nullableListOfPaymentMethodAdapter.fromJson(reader)
        // Also cleared for an explicit null, so {"paymentMethods": null} yields null rather than
        // the default.
        mask0 = mask0 and 0x00000001.inv()
      }
      }
    }
    reader.endObject()
    // Example: when the key was read, -1 and not 1 is 0xfffffffe, and the constructor is called
    // directly; for {} the mask stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return BookingDetails.PaymentDetails(
        paymentMethods = paymentMethods
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?:
          BookingDetails.PaymentDetails::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it }
      // Passing -1 sets bit 0, so the defaults constructor ignores the null in the first slot and
      // uses the declared default.
      val instance = constructor.newInstance(
          paymentMethods,
          mask0,
          /* DefaultConstructorMarker */ null)
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingDetails.PaymentDetails?) {
    // A null root value is rejected; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethods")
    nullableListOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
    writer.endObject()
  }
}
