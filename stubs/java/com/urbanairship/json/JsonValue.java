// Stand-in for Urban Airship's JsonValue (com.urbanairship.json), not served here, with only the members the app calls: a plain value holder.
package com.urbanairship.json;

import org.json.JSONObject;

/** Holds null, a String, a Boolean or a JsonMap; readers fall back when the kind doesn't match. */
public class JsonValue {

    /**
     * Package-private here; the real JsonValue.NULL is public.
     */
    static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    /**
     * Any object is accepted here; the real JsonValue.wrap throws JsonException for a value it
     * can't turn into JSON.
     */
    JsonValue(Object value) {
        this.value = value;
    }

    /** The map held, or an empty map when this is not a map. */
    public JsonMap optMap() {
        return value instanceof JsonMap ? (JsonMap) value : JsonMap.EMPTY;
    }

    /** The string held, or null when this is not a string. */
    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    /** The boolean held, or defaultValue when this is not a boolean. */
    public boolean getBoolean(boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JsonValue)) return false;
        Object other = ((JsonValue) o).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    /** The value as JSON text. */
    @Override
    public String toString() {
        if (value == null) return "null";
        if (value instanceof String) return JSONObject.quote((String) value);
        return value.toString();
    }
}
