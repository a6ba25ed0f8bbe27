// Stand-in for Urban Airship's JsonMap (com.urbanairship.json), not served here, with only the members the app calls: a plain value holder.
package com.urbanairship.json;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An unmodifiable map of keys to JsonValues, built with newBuilder(). */
public class JsonMap implements JsonSerializable {

    static final JsonMap EMPTY = new JsonMap(Collections.<String, JsonValue>emptyMap());

    private final Map<String, JsonValue> map;

    JsonMap(Map<String, JsonValue> map) {
        this.map = map;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The value under key, or a JSON null when the key is absent. */
    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value != null ? value : JsonValue.NULL;
    }

    @Override
    public JsonValue toJsonValue() {
        return new JsonValue(this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof JsonMap && map.equals(((JsonMap) o).map));
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    /** The map as JSON text, keys in insertion order. */
    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, JsonValue> entry : map.entrySet()) {
            if (json.length() > 1) json.append(',');
            json.append(new JsonValue(entry.getKey())).append(':').append(entry.getValue());
        }
        return json.append('}').toString();
    }

    /** Collects entries; a null String value adds no entry, so opt() later gives a JSON null. */
    public static class Builder {

        private final Map<String, JsonValue> map = new LinkedHashMap<>();

        Builder() {
        }

        public Builder put(String key, String value) {
            if (value != null) {
                map.put(key, new JsonValue(value));
            }
            return this;
        }

        public Builder put(String key, boolean value) {
            map.put(key, new JsonValue(value));
            return this;
        }

        public JsonMap build() {
            return new JsonMap(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
