/*
 * Float latitude and longitude pair; TravelTime uses it for step and leg endpoints and route
 * bounds.
 */
package com.brarivia.brarivia.model;

public class GeoLocation {
    public float lat;
    public float lng;
}
