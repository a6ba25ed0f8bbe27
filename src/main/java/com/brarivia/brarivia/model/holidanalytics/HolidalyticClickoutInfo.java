/*
 * Plain fields for a clickout event; the prices use boxed Float, so missing values stay null.
 */
package com.brarivia.brarivia.model.holidanalytics;

import java.util.List;

public class HolidalyticClickoutInfo {
    public String publicId;

    public String type;

    public Float bestPrice;

    public Float selectedPrice;

    public String currency;

    public String apartmentId;

    public String provider; // if applicable

    public List<Integer> alternativePrices;
}
