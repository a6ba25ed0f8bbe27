/*
 * Declares a Moshi qualifier for String values holding raw JSON, plus a factory that supplies
 * their adapter. The factory only answers for a String type carrying this qualifier; the adapter
 * copies the next JSON value's text into the string on read and writes the string back verbatim on
 * write.
 */
package dev.zacsweers.moshix.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.FUNCTION

/**
 * Qualifier for [String] values that hold the raw JSON text of a value, read and written
 * unchanged.
 */
@Target(FIELD, FUNCTION)
@JsonQualifier
public annotation class JsonString {

  public class JsonStringFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
      if (type == String::class.java) {
        if (Types.nextAnnotations(annotations, JsonString::class.java) != null) {
          // nullSafe maps JSON null to a null String before the adapter runs, so toJson only ever
          // gets non-null values.
          return StringAdapter().nullSafe()
        }
      }
      return null
    }

    private class StringAdapter : JsonAdapter<String>() {

      /**
       * Reads the whole next value as text; for example, an object {"a":1} becomes the string
       * {"a":1}.
       */
      override fun fromJson(reader: JsonReader): String = reader.nextSource().use { it.readUtf8() }

      override fun toJson(writer: JsonWriter, value: String?) {
        writer.valueSink().use { it.writeUtf8(checkNotNull(value)) }
      }
    }
  }
}
