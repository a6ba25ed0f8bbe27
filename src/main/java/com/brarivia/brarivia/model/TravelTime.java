/*
 * Nested holders describing routes. Each Route has bounds, an overview polyline and Legs. Each Leg
 * has start and end points and addresses, distance, duration and duration_in_traffic, and a list
 * of Steps. Each Step has its own endpoints, polyline, distance, duration and travel mode.
 */
package com.brarivia.brarivia.model;

import java.util.List;

public class TravelTime {

    /**
     * Pairs display text with an integer value; distance and duration fields both use this shape.
     */
    public static class TextValue {
        public String text;
        public int value;
    }

    /**
     * Holds a polyline as a single points string.
     */
    public static class Polywrap {
        public String points;
    }

    public static class Step {
        public GeoLocation start_location;
        public GeoLocation end_location;
        public Polywrap polyline;
        public TextValue distance;
        public TextValue duration;
        public String travel_mode;
    }

    public static class Leg {
        public GeoLocation start_location;
        public GeoLocation end_location;

        public String start_address;
        public String end_address;

        public TextValue distance;
        public TextValue duration;
        public TextValue duration_in_traffic;

        public List<Step> steps;
    }

    /**
     * Two corner points, northeast and southwest, that together span a route's area.
     */
    public static class Geobounds {
        public GeoLocation northeast;
        public GeoLocation southwest;
    }

    public static class Route {
        public Geobounds bounds;
        public List<Leg> legs;
        public Polywrap overview_polyline;
    }

    public List<Route> routes;
}
