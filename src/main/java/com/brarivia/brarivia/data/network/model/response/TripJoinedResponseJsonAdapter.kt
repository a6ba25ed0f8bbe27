/*
 * Converts TripJoinedResponse to and from a JSON object with person and trip keys, passing each
 * value to the UserDto and TripDto adapters that Moshi supplies. fromJson gathers both values in a
 * single pass, accepts any key order and skips unknown keys. It then checks that both values
 * arrived before it builds the response. toJson writes person first, then trip, and refuses a null
 * response.
 */
package com.brarivia.brarivia.data.network.model.response

import com.brarivia.brarivia.data.network.model.TripDto
import com.brarivia.brarivia.data.network.model.UserDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TripJoinedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripJoinedResponse>() {
  /**
   * The index order sets the branch numbers below: 0 is person and 1 is trip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("person", "trip")

  private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter(UserDto::class.java, emptySet(),
      "person")

  private val tripDtoAdapter: JsonAdapter<TripDto> = moshi.adapter(TripDto::class.java, emptySet(),
      "trip")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TripJoinedResponse").append(')') }

  override fun fromJson(reader: JsonReader): TripJoinedResponse {
    var person: UserDto? = null
    var trip: TripDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          person = userDtoAdapter.fromJson(reader)
          // A person key that is present but null fails at once, and the error includes the
          // reader's path.
          if (person == null) {
            throw Util.unexpectedNull("person", "person", reader)
          }
        }
        1 -> {
          trip = tripDtoAdapter.fromJson(reader)
          // The trip key gets the same check: an explicit null fails here before any later keys
          // are read.
          if (trip == null) {
            throw Util.unexpectedNull("trip", "trip", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, person first, so an object that lacks both
    // keys reports person.
    if (person == null) {
      throw Util.missingProperty("person", "person", reader)
    }
    if (trip == null) {
      throw Util.missingProperty("trip", "trip", reader)
    }
    return TripJoinedResponse(
        person = person,
        trip = trip
    )
  }

  override fun toJson(writer: JsonWriter, response: TripJoinedResponse?) {
    // A null response is rejected; to write null values, wrap this adapter with nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("person")
    userDtoAdapter.toJson(writer, response.person)
    writer.name("trip")
    tripDtoAdapter.toJson(writer, response.trip)
    writer.endObject()
  }
}
