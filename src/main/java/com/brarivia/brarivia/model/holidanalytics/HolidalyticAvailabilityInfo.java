/*
 * Availability of an apartment for a check-in and check-out date pair, filled by
 * Holidalytic.Builder.setAvailabilityInfo.
 */
package com.brarivia.brarivia.model.holidanalytics;

import java.util.Date;

public class HolidalyticAvailabilityInfo {

    /**
     * OPTIONAL
     * apartmentId
     */
    public String apartmentPublicId;

    public Date checkIn;

    public Date checkOut;

    /**
     * REQUIRED
     */
    public Boolean availability;
}
