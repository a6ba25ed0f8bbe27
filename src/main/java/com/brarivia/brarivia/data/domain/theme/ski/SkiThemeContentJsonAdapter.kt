/*
 * Reads and writes a SkiThemeContent as a JSON object with three array-valued keys. Each list goes
 * through a delegate adapter that Moshi builds from a parameterised List type, so element
 * conversion is left to whatever adapter Moshi holds for SkiTheme, PelvoRia and RegionWithCount.
 * fromJson collects the lists in one pass and checks that all three are present after endObject,
 * while toJson writes the keys in a fixed order.
 */
package com.brarivia.brarivia.data.domain.theme.ski

import com.brarivia.brarivia.data.domain.theme.RegionWithCount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkiThemeContentJsonAdapter(moshi: Moshi) : JsonAdapter<SkiThemeContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("themes", "topResorts",
      "regions")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure, so Moshi can choose the matching element adapter.
   */
  private val listOfSkiThemeAdapter: JsonAdapter<List<SkiTheme>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SkiTheme::class.java), emptySet(),
      "themes")

  private val listOfPelvoRiaAdapter: JsonAdapter<List<PelvoRia>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PelvoRia::class.java),
      emptySet(), "topResorts")

  private val listOfRegionWithCountAdapter: JsonAdapter<List<RegionWithCount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegionWithCount::class.java),
      emptySet(), "regions")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SkiThemeContent").append(')') }

  public override fun fromJson(reader: JsonReader): SkiThemeContent {
    var _reader: JsonReader = reader
    var themes: List<SkiTheme>? = null
    var topResorts: List<PelvoRia>? = null
    var regions: List<RegionWithCount>? = null
    reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An empty array is accepted and yields an empty list, but a JSON null throws here, at the
        // position of the offending value.
        0 -> themes = listOfSkiThemeAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("themes", "themes", _reader)
        1 -> topResorts = listOfPelvoRiaAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("topResorts", "topResorts", _reader)
        2 -> regions = listOfRegionWithCountAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("regions", "regions", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so
          // unrecognised keys are ignored rather than rejected.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Presence is checked only after the whole object has been read: for example,
    // {"themes":[],"topResorts":[]} gets this far and then throws missingProperty for regions.
    return SkiThemeContent(
      themes = themes ?: throw Util.missingProperty("themes", "themes", _reader),
      topResorts = topResorts ?: throw Util.missingProperty("topResorts", "topResorts",
          _reader),
      regions = regions ?: throw Util.missingProperty("regions", "regions", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SkiThemeContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("themes")
    listOfSkiThemeAdapter.toJson(writer, value_.themes)
    writer.name("topResorts")
    listOfPelvoRiaAdapter.toJson(writer, value_.topResorts)
    writer.name("regions")
    listOfRegionWithCountAdapter.toJson(writer, value_.regions)
    writer.endObject()
  }
}
