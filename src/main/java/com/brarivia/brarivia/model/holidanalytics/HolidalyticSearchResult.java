/*
 * Parameters and outcome of a loaded search, as public fields; both dates carry the
 * SearchBackendDate annotation, and loadingDuration, a primitive float, defaults to 0.
 */
package com.brarivia.brarivia.model.holidanalytics;

import com.brarivia.brarivia.data.moshi.SearchBackendDate;

import java.util.Date;

public class HolidalyticSearchResult {
    @SearchBackendDate
    public Date fromDate;

    @SearchBackendDate
    public Date toDate;

    public Integer countOfPersons;

    public String url;

    public String query;

    public String regionId;

    public Integer countOfResults;

    public HolidalyticFilters filters;

    public float loadingDuration;

    public String searchId;

    public String error;
}
