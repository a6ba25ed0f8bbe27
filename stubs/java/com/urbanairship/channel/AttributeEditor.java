// Stand-in for Urban Airship's AttributeEditor (com.urbanairship.channel), not served here, with only the members the app calls.
package com.urbanairship.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects attributes and hands them to its target on apply(); nothing is sent anywhere. */
public class AttributeEditor {

    private final Map<String, String> pending = new LinkedHashMap<>();
    private final Map<String, String> target;

    public AttributeEditor(Map<String, String> target) {
        this.target = target;
    }

    public AttributeEditor setAttribute(String key, String value) {
        pending.put(key, value);
        return this;
    }

    /**
     * The real apply() stores the changes for upload to Airship.
     */
    public void apply() {
        synchronized (target) {
            target.putAll(pending);
        }
        pending.clear();
    }
}
