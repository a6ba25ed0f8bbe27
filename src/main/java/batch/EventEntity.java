/*
 * Holds one event as a storable record. create serializes the event with its session ID, parses
 * the JSON back into structured data and records its UTF-8 byte size. create does not set rowId,
 * so it stays 0 until assigned. Equality and hashing cover every field, including rowId. A lighter
 * reference type carries only the row ID, type and data.
 */
package batch;

import androidx.core.util.ObjectsCompat;

import com.urbanairship.json.JsonException;

import event.Event;

import json.JsonData;

import java.nio.charset.StandardCharsets;

/**
 * Entity that holds an event together with its JSON data.
 */
public class EventEntity {

    public int rowId;
    public String type;
    public String eventId;
    public String time;
    public JsonData data;
    public String sessionId;
    /**
     * Size in bytes of the UTF-8 encoded JSON, not its character count.
     */
    public int eventSize;

    EventEntity(String type,
                String eventId,
                String time,
                JsonData data,
                String sessionId,
                int eventSize) {
        this.type = type;
        this.eventId = eventId;
        this.time = time;
        this.data = data;
        this.sessionId = sessionId;
        this.eventSize = eventSize;
    }

    /**
     * Factory method to produce an entity instance.
     *
     * @param event The event.
     * @param sessionId The session ID.
     * @return The EventEntity instance.
     */
    public static EventEntity create(Event event,
                                     String sessionId) throws JsonException {
        String jsonString = event.toJsonString(sessionId);
        JsonData data = JsonData.parse(jsonString);
        // Counts encoded bytes: a string of ten ASCII characters plus one 'é' gives 12.
        int eventSize = jsonString.getBytes(StandardCharsets.UTF_8).length;

        return new EventEntity(event.getType(), event.getEventId(), event.getTime(), data, sessionId, eventSize);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventEntity event = (EventEntity) o;

        // rowId takes part, so the same event compared before and after it gets a row ID is
        // unequal.
        return rowId == event.rowId
                && eventSize == event.eventSize
                && ObjectsCompat.equals(type, event.type)
                && ObjectsCompat.equals(eventId, event.eventId)
                && ObjectsCompat.equals(time, event.time)
                && ObjectsCompat.equals(data, event.data)
                && ObjectsCompat.equals(sessionId, event.sessionId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(rowId, type, eventId, time, data, sessionId, eventSize);
    }

    @Override
    public String toString() {
        return "EventEntity{" +
                "id=" + rowId +
                ", type='" + type + '\'' +
                ", eventId='" + eventId + '\'' +
                ", time=" + time +
                ", data='" + data.toString() + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", eventSize=" + eventSize +
                '}';
    }

    /**
     * Event entity reference.
     */
    public static class EventEntityRef {
        /**
         * Keeps only the row ID, type and data, without time, session or size.
         */
        public int rowId;
        public String type;
        public JsonData data;

        public EventEntityRef(int rowId, String type, JsonData data) {
            this.rowId = rowId;
            this.type = type;
            this.data = data;
        }
    }
}
