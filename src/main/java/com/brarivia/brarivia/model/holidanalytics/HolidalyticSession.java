/*
 * Session data attached to events; Builder.setSession also copies its uniqueId into the event's
 * sessionId.
 */
package com.brarivia.brarivia.model.holidanalytics;

import java.util.List;
import java.util.Map;

public class HolidalyticSession {
    public String uniqueId;

    public List<String> abTest;

    public Long lastActivityAt;

    public Long startedAt;

    public String deepLink;

    public Map<String, String> attribution;

    /**
     * Shallow copy: the abTest list and attribution map are shared with the source, and a null
     * session throws NullPointerException.
     */
    public HolidalyticSession(final HolidalyticSession session) {
        uniqueId = session.uniqueId;
        lastActivityAt = session.lastActivityAt;
        startedAt = session.startedAt;
        deepLink = session.deepLink;
        attribution = session.attribution;
        abTest = session.abTest;
    }

    public HolidalyticSession() {
        super();
    }
}
