package com.brarivia.brarivia.model.holidanalytics;

public class HolidalyticShareApartment {
    /**
     * REQUIRED
     * lightbox/close
     * lightbox/view/{hash}/close
     * lightbox/view/{publicId}/close
     *
     * lightbox/open
     * lightbox/view/{hash}/open
     * lightbox/view/{publicId}/open
     */
    public String viewName;

    /**
     * REQUIRED
     * facebook / mail
     */
    public String method;

    /**
     * REQUIRED
     */
    public String publicId;

    /**
     * is not necessary for open action
     * For close it is required
     */
    public int bestPrice;

    /**
     * Currency signal
     */
    public String currency;

    /**
     * only filled when best price provider of apartment is a kooperationspartner (webgains)
     */
    public String providerExternalTitle;
}
