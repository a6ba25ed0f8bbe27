/*
 * Apartment details attached to view and transition events, as public fields with no logic.
 * Numbers and flags use boxed types, so any field left unset stays null instead of defaulting to 0
 * or false.
 */
package com.brarivia.brarivia.model.holidanalytics;

import java.util.Date;
import java.util.List;

public class HolidalyticApartmentInfo {
    public String publicId;

    public String apartmentId;

    public String apartmentType;

    public Integer minDayPrice;

    public Integer score;

    public Date fromDate;

    public Date toDate;

    public Integer persons;

    public Integer sleepingRooms;

    public Integer bathRooms;

    public Integer size;

    public List<Integer> breadcrumbIds;

    public Boolean isBrariviaBookable;

    public Boolean hadPriceUpdate;

    public String provider;

    public Boolean isAvailableOnSelectedDates;

    public String currency;

    public List<String> facilities;

    public Integer numberOfPictures;

    public Integer lowestRegionId;

    public Integer regionLevel;

    public Integer marketingCampaignId;

    // length of the description text instead of the text itself
    public Integer lengthOfDescriptionText;
}
