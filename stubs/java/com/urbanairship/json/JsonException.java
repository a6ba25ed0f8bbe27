// Stand-in for Urban Airship's JsonException (com.urbanairship.json), not served here, with only the members the app calls.
package com.urbanairship.json;

/** Thrown when JSON lacks what a parser needs. */
public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }
}
