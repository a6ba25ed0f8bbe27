// Stand-in for Urban Airship's JsonSerializable (com.urbanairship.json), not served here, with only the members the app calls or overrides.
package com.urbanairship.json;

/** Something that can turn itself into a JsonValue. */
public interface JsonSerializable {

    JsonValue toJsonValue();
}
