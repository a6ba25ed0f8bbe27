package com.brarivia.brarivia.model.holidanalytics;

/**
 * Wraps one event under the key holiduanalytics when serialised by field name.
 */
public class HolidalyticShell {
    /***
     * a Holidalytic for a single Event
     */
    public Holidalytic holiduanalytics;

    public HolidalyticShell(final Holidalytic holidalytic) {
        super();
        this.holiduanalytics = holidalytic;
    }
}
