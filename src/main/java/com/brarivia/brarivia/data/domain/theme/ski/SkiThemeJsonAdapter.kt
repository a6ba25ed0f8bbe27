/*
 * Reads and writes a SkiTheme as a JSON object keyed region, title, url and imageUrl. title and
 * url are required and share a single String adapter, while region and imageUrl are optional and
 * treat a JSON null and an absent key alike. fromJson fills locals in one pass and checks the
 * required pair after endObject, while toJson emits all four keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkiThemeJsonAdapter(moshi: Moshi) : JsonAdapter<SkiTheme>() {
  private val options: JsonReader.Options = JsonReader.Options.of("region", "title", "url",
      "imageUrl")

  /**
   * No null check follows the calls on this delegate, so whatever it returns for region, including
   * null, is kept as is.
   */
  private val nullableRegionWithCountAdapter: JsonAdapter<RegionWithCount?> =
      moshi.adapter(RegionWithCount::class.java, emptySet(), "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SkiTheme").append(')') }

  public override fun fromJson(reader: JsonReader): SkiTheme {
    var _reader: JsonReader = reader
    var region: RegionWithCount? = null
    var title: String? = null
    var url: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> region = nullableRegionWithCountAdapter.fromJson(_reader)
        // title and url both go through the same stringAdapter; a JSON null for either throws
        // here, naming that key.
        1 -> title = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("title",
            "title", _reader)
        2 -> url = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("url", "url",
            _reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, {"title":"t","region":null} is read without error until this point, then throws
    // missingProperty for url.
    return SkiTheme(
      region = region,
      title = title ?: throw Util.missingProperty("title", "title", _reader),
      url = url ?: throw Util.missingProperty("url", "url", _reader),
      imageUrl = imageUrl
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SkiTheme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("region")
    // A null region is still written under its key; the writer's null setting decides whether it
    // appears in the output.
    nullableRegionWithCountAdapter.toJson(writer, value_.region)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
