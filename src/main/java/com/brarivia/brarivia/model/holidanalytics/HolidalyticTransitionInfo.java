package com.brarivia.brarivia.model.holidanalytics;

public class HolidalyticTransitionInfo {
    /**
     * REQUIRED String
     * Name of the view the transition starts from
     */
    public String from;

    /**
     * REQUIRED String
     * Name of the view the transition leads to
     *
     * list
     * detail
     * price
     * booking
     */
    public String to;

    /**
     * REQUIRED String
     * The reason of the view transition
     *
     * "click"
     * "dismiss"
     * "back"
     */
    public String reason;

    /**
     * (OPTIONAL)
     */
    public HolidalyticApartmentInfo apartmentInfo;

    /**
     * Search Result identifier (only necessary for list view)
     */
    public String searchId;

    /**
     * Region Id
     */
    public String regionId;
}
