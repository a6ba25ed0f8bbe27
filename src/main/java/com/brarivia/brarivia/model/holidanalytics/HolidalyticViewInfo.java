package com.brarivia.brarivia.model.holidanalytics;

/**
 * Filled by setViewInfo; searchId, viewName and apartmentInfo are copied in as given, and none is
 * checked for null.
 */
public class HolidalyticViewInfo {
    /**
     * REQUIRED String
     * Basic information about the search result
     */
    public String searchId;

    /**
     * REQUIRED String
     * property
     * price
     * booking
     * bookingSuccess
     */
    public String viewName;

    /**
     * (REQUIRED) additional
     */
    public HolidalyticApartmentInfo apartmentInfo;
}
