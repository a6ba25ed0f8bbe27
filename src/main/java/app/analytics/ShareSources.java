/*
 * Returns fixed source labels that tag shares from search results, the apartment page and the
 * carousel.
 */
package app.analytics;

public class ShareSources {

    public static String searchResultShareSource() {
        return "android_share_searchresult";
    }

    public static String apartmentPageShareSource() {
        return "android_share_apartmentpage";
    }

    public static String carouselShareSource() {
        return "android_share_carousel";
    }
}
