package com.brarivia.brarivia.model.holidanalytics;

/**
 * Filled by setGeneric, which also sets the event name from category and action.
 */
public class HolidalyticGeneric {
    /**
     * REQUIRED (crossviews)
     */
    public String category;

    /**
     * REQUIRED (crossviews)
     */
    public String action;

    /**
     * OPTIONAL (crossviews)
     */
    public String label;

    /**
     * OPTIONAL (crossviews)
     */
    public String value;
}
