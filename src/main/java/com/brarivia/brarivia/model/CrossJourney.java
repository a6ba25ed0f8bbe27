/*
 * Plain holder for two public string fields, auid and uuid, with no behavior.
 */
package com.brarivia.brarivia.model;

public class CrossJourney {
    public String auid;
    public String uuid;
}
