// Stand-in for Urban Airship's Contact (com.urbanairship.contacts), not served here, with only the members the app calls.
package com.urbanairship.contacts;

import com.urbanairship.channel.AttributeEditor;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the named user and the applied attributes in memory; nothing is sent anywhere. */
public class Contact {

    private final Map<String, String> attributes = new LinkedHashMap<>();
    private volatile String namedUserId;

    public void identify(String namedUserId) {
        this.namedUserId = namedUserId;
    }

    /**
     * The real reset() moves to a new anonymous contact; this one only clears memory.
     */
    public void reset() {
        namedUserId = null;
        synchronized (attributes) {
            attributes.clear();
        }
    }

    public AttributeEditor editAttributes() {
        return new AttributeEditor(attributes);
    }
}
