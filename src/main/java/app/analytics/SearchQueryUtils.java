/*
 * Builds, fills, compares and resets SearchQuery objects. countActiveFilters tallies the filters a
 * query carries, and countCriteriaFilters applies the same count to SearchCriteria by converting
 * it first. The apply methods copy a typed value, an autocomplete suggestion or a Location into an
 * existing query and clear localSearchValue. copyDates and copyLocation move fields from one query
 * to another. isSameQuery compares two queries field by field, and clearFilters resets the filter
 * fields and reports whether any were set. All methods are static and share no state; the mutating
 * ones change the query passed in.
 */
package app.analytics;

import android.net.Uri;

import com.brarivia.brarivia.data.domain.search.SearchCriteria;
import com.brarivia.brarivia.model.Location;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.search.AutocompleteSuggestion;

import app.avatar.NullSafeEquals;
import app.deeplink.SearchPathParser;

import java.util.Date;
import java.util.UUID;

public class SearchQueryUtils {

    /**
     * Converting through SearchCriteria.toSearchQuery keeps criteria and queries counted by
     * exactly the same rules.
     */
    public static int countCriteriaFilters(SearchCriteria searchCriteria) {
        return countActiveFilters(SearchCriteria.toSearchQuery(searchCriteria));
    }

    /**
     * Each filter that is set adds one, and each CSV field adds one per entry returned by
     * CsvUtils.splitCsv; a null query counts zero. Example: minPrice=50, maxPrice=200,
     * countOfSleepingRooms=1 and rating=4, with nothing else set, gives 2. The price range counts
     * once, and one sleeping room is the default.
     */
    public static int countActiveFilters(SearchQuery searchQuery) {
        int count = 0;

        if (searchQuery == null) {
            return count;
        }

        if (searchQuery.minPrice != null || searchQuery.maxPrice != null)
            count++;

        // Sleeping rooms count only when they differ from one, so the value that clearFilters
        // restores adds nothing; a bathroom count of zero likewise counts as no filter.
        if (searchQuery.countOfSleepingRooms != null && searchQuery.countOfSleepingRooms != 1)
            count++;

        if (searchQuery.countOfBathRooms != null && searchQuery.countOfBathRooms != 0)
            count++;

        if (searchQuery.rating != null)
            count++;

        if (searchQuery.facilities != null) {
            count = count + CsvUtils.splitCsv(searchQuery.facilities).size();
        }

        if (searchQuery.distanceBeachMax != null) count++;

        if (searchQuery.distanceCityCenter != null) count++;

        if (searchQuery.distanceLakeMax != null) count++;

        if (searchQuery.distanceCoastLineMax != null) count++;

        if (searchQuery.distanceSkiAreaMax != null) count++;

        if (searchQuery.apartmentTypes != null) {
            count = count + CsvUtils.splitCsv(searchQuery.apartmentTypes).size();
        }

        // These flags count whenever they are non-null, so an explicit false still adds one.
        if (searchQuery.onlyInstantBooking != null) count++;

        if (searchQuery.withoutRating != null) count++;

        if (searchQuery.onlyCancellable != null) count++;

        if (searchQuery.onlyExpressBooking != null) count++;

        if (searchQuery.userSelectedRegionIds != null) {
            count = count + CsvUtils.splitCsv(searchQuery.userSelectedRegionIds).size();
        }

        if (searchQuery.skiRegionIds != null) {
            count = count + CsvUtils.splitCsv(searchQuery.skiRegionIds).size();
        }

        if (searchQuery.paymentMethods != null) {
            count = count + CsvUtils.splitCsv(searchQuery.paymentMethods).size();
        }

        if (searchQuery.propertyViews != null) {
            count = count + CsvUtils.splitCsv(searchQuery.propertyViews).size();
        }

        if (searchQuery.priceBuckets != null) {
            count = count + CsvUtils.splitCsv(searchQuery.priceBuckets).size();
        }

        return count;
    }

    public static SearchQuery createSearchQuery(
            String searchValue,
            String excludeIds,
            Date checkIn,
            Date checkOut,
            int adults,
            int children,
            boolean useFallback) {
        SearchQuery searchQuery = new SearchQuery();
        // One random UUID feeds both uuid and subscriberId, so the two always match on a fresh
        // query.
        String searchQueryId = UUID.randomUUID().toString();

        searchQuery.fromDate = checkIn;
        searchQuery.toDate = checkOut;
        searchQuery.setAdults(adults);
        searchQuery.setChildren(children);
        searchQuery.searchValue = searchValue;
        searchQuery.excludeIds = excludeIds;
        searchQuery.useFallback = useFallback;
        searchQuery.uuid = searchQueryId;
        searchQuery.subscriberId = searchQueryId;

        return searchQuery;
    }

    public static SearchQuery createFromUri(Uri searchUri) {
        // Parsing is delegated to a new SearchPathParser on each call.
        SearchPathParser parser = new SearchPathParser();
        return parser.parse(searchUri);
    }

    /**
     * Any string that Integer.parseInt rejects yields zero, so zero doubles as "not a number" and
     * an input of "0" cannot be told apart from text.
     */
    private static int parseIntOrZero(String value) {
        int val;
        try {
            val = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            val = 0;
        }
        return val;
    }

    public static void applySearchValue(SearchQuery searchQuery, String value) {
        applySearchValueWithRegion(searchQuery, value, null);
    }

    public static void applySearchValueWithRegion(SearchQuery searchQuery, String value, Integer regionId) {
        // The region is applied before the null check, so a null value still updates regionIds but
        // leaves searchValue, brariviaId and localSearchValue alone.
        if (regionId != null) {
            searchQuery.regionIds = Integer.toString(regionId);
        }

        if (value == null) {
            return;
        }

        // a numeric value is treated as an offer id
        int offerId = parseIntOrZero(value);

        // Example: "12345" sets brariviaId to 12345 and keeps the old searchValue, while "Berlin"
        // or "0" becomes the searchValue.
        if (offerId != 0) {
            searchQuery.brariviaId = offerId;
        } else {
            searchQuery.searchValue = value;
        }

        searchQuery.localSearchValue = null;
    }

    /**
     * Region and offer id are copied only when present, so a suggestion without them keeps the
     * query's existing regionIds and brariviaId. searchValue is always replaced, even by a null
     * value.
     */
    public static void applySuggestion(SearchQuery searchQuery, AutocompleteSuggestion suggestion) {
        if (suggestion == null) return;

        if (suggestion.getRegionId() != null) {
            searchQuery.regionIds = suggestion.getRegionId().toString();
        }

        if (suggestion.getOfferId() != null) {
            searchQuery.brariviaId = suggestion.getOfferId();
        }

        searchQuery.searchValue = suggestion.getValue();
        searchQuery.localSearchValue = null;
    }

    public static void applyLocation(SearchQuery searchQuery, Location location) {
        if (location == null) {
            return;
        }

        // The region id is stored as its decimal string, the same form the other apply methods
        // write into regionIds.
        searchQuery.regionIds = Integer.toString(location.getRegionId());
        searchQuery.searchValue = location.getTitle();
        searchQuery.localSearchValue = null;
    }

    /**
     * Both queries must be non-null, and the chain stops at the first differing field. uuid,
     * subscriberId, excludeIds, useFallback, brariviaId, localSearchValue and withoutRating are
     * not compared, so queries that differ only there count as the same.
     */
    public static boolean isSameQuery(SearchQuery a, SearchQuery b) {
        return NullSafeEquals.areEqual(a.fromDate, b.fromDate) &&
                NullSafeEquals.areEqual(a.toDate, b.toDate) &&
                NullSafeEquals.areEqual(a.searchValue, b.searchValue) &&
                NullSafeEquals.areEqual(a.regionIds, b.regionIds) &&
                NullSafeEquals.areEqual(a.userSelectedRegionIds, b.userSelectedRegionIds) &&
                NullSafeEquals.areEqual(a.skiRegionIds, b.skiRegionIds) &&
                NullSafeEquals.areEqual(a.propertyViews, b.propertyViews) &&
                NullSafeEquals.areEqual(a.paymentMethods, b.paymentMethods) &&
                NullSafeEquals.areEqual(a.availabilityScore, b.availabilityScore) &&
                NullSafeEquals.areEqual(a.facilities, b.facilities) &&
                NullSafeEquals.areEqual(a.countOfSleepingRooms, b.countOfSleepingRooms) &&
                NullSafeEquals.areEqual(a.countOfBathRooms, b.countOfBathRooms) &&
                NullSafeEquals.areEqual(a.minPrice, b.minPrice) &&
                NullSafeEquals.areEqual(a.maxPrice, b.maxPrice) &&
                NullSafeEquals.areEqual(a.getAdults(), b.getAdults()) &&
                NullSafeEquals.areEqual(a.getChildren(), b.getChildren()) &&
                NullSafeEquals.areEqual(a.rating, b.rating) &&
                NullSafeEquals.areEqual(a.distanceBeachMax, b.distanceBeachMax) &&
                NullSafeEquals.areEqual(a.distanceCityCenter, b.distanceCityCenter) &&
                NullSafeEquals.areEqual(a.distanceLakeMax, b.distanceLakeMax) &&
                NullSafeEquals.areEqual(a.distanceCoastLineMax, b.distanceCoastLineMax) &&
                NullSafeEquals.areEqual(a.distanceSkiAreaMax, b.distanceSkiAreaMax) &&
                NullSafeEquals.areEqual(a.headApartmentTypes, b.headApartmentTypes) &&
                NullSafeEquals.areEqual(a.apartmentTypes, b.apartmentTypes) &&
                NullSafeEquals.areEqual(a.onlyInstantBooking, b.onlyInstantBooking) &&
                NullSafeEquals.areEqual(a.orderBy, b.orderBy) &&
                NullSafeEquals.areEqual(a.sortOrder, b.sortOrder) &&
                NullSafeEquals.areEqual(a.ids, b.ids) &&
                NullSafeEquals.areEqual(a.geoHashesStr, b.geoHashesStr) &&
                NullSafeEquals.areEqual(a.polygon, b.polygon) &&
                NullSafeEquals.areEqual(a.latNE, b.latNE) &&
                NullSafeEquals.areEqual(a.lngNE, b.lngNE) &&
                NullSafeEquals.areEqual(a.latSW, b.latSW) &&
                NullSafeEquals.areEqual(a.lngSW, b.lngSW) &&
                NullSafeEquals.areEqual(a.includeGroupIds, b.includeGroupIds) &&
                NullSafeEquals.areEqual(a.regionTags, b.regionTags) &&
                NullSafeEquals.areEqual(a.onlyCancellable, b.onlyCancellable) &&
                NullSafeEquals.areEqual(a.onlyExpressBooking, b.onlyExpressBooking) &&
                NullSafeEquals.areEqual(a.flexibility, b.flexibility) &&
                NullSafeEquals.areEqual(a.getChildrenAges(), b.getChildrenAges()) &&
                NullSafeEquals.areEqual(a.skiResorts, b.skiResorts) &&
                NullSafeEquals.areEqual(a.priceBuckets, b.priceBuckets);
    }

    public static void clearDates(SearchQuery searchQuery) {
        searchQuery.fromDate = null;
        searchQuery.toDate = null;
    }

    public static void copyDates(SearchQuery to, SearchQuery from) {
        // Dates move only as a complete pair; if either source date is null, the target keeps its
        // own dates.
        if (from.fromDate != null && from.toDate != null) {
            to.fromDate = from.fromDate;
            to.toDate = from.toDate;
        }
    }

    /**
     * Copies the region, search text, guest counts, the NE and SW corner coordinates and
     * localSearchValue, and leaves the target's dates and filters untouched. A null source is a
     * no-op, but the target must be non-null.
     */
    public static void copyLocation(SearchQuery to, SearchQuery from) {
        if (from == null) return;

        to.regionIds = from.regionIds;
        to.searchValue = from.searchValue;

        to.setAdults(from.getAdults());
        to.setChildren(from.getChildren());

        to.latNE = from.latNE;
        to.lngNE = from.lngNE;
        to.latSW = from.latSW;
        to.lngSW = from.lngSW;
        to.localSearchValue = from.localSearchValue;
    }

    /**
     * Resets each filter field that is set and returns true if at least one was non-null. It also
     * clears fields that countActiveFilters never counts, such as sortOrder, orderBy,
     * headApartmentTypes, regionTags and geoHashesStr, so the sort choice is reset too.
     */
    public static boolean clearFilters(SearchQuery searchQuery) {
        boolean anyChanges = false;
        if (searchQuery.rating != null) {
            searchQuery.setRating(null);
            anyChanges = true;
        }

        if (searchQuery.withoutRating != null) {
            searchQuery.setWithoutRating(null);
            anyChanges = true;
        }

        if (searchQuery.maxPrice != null) {
            searchQuery.setMaxPrice(null);
            anyChanges = true;
        }

        if (searchQuery.minPrice != null) {
            searchQuery.setMinPrice(null);
            anyChanges = true;
        }

        if (searchQuery.distanceCityCenter != null) {
            searchQuery.setDistanceCityCenter(null);
            anyChanges = true;
        }

        if (searchQuery.distanceBeachMax != null) {
            searchQuery.setDistanceBeachMax(null);
            anyChanges = true;
        }

        if (searchQuery.distanceLakeMax != null) {
            searchQuery.distanceLakeMax = null;
            anyChanges = true;
        }

        if (searchQuery.distanceCoastLineMax != null) {
            searchQuery.distanceCoastLineMax = null;
            anyChanges = true;
        }

        if (searchQuery.distanceSkiAreaMax != null) {
            searchQuery.distanceSkiAreaMax = null;
            anyChanges = true;
        }

        if (searchQuery.onlyInstantBooking != null) {
            searchQuery.setOnlyInstantBooking(null);
            anyChanges = true;
        }

        if (searchQuery.onlyExpressBooking != null) {
            searchQuery.setOnlyExpressBooking(null);
            anyChanges = true;
        }

        if (searchQuery.facilities != null) {
            searchQuery.facilities = null;
            anyChanges = true;
        }

        if (searchQuery.headApartmentTypes != null) {
            searchQuery.headApartmentTypes = null;
            anyChanges = true;
        }

        if (searchQuery.apartmentTypes != null) {
            searchQuery.apartmentTypes = null;
            anyChanges = true;
        }

        if (searchQuery.sortOrder != null) {
            searchQuery.sortOrder = null;
            anyChanges = true;
        }

        if (searchQuery.orderBy != null) {
            searchQuery.orderBy = null;
            anyChanges = true;
        }

        if (searchQuery.countOfBathRooms != null) {
            searchQuery.setCountOfBathRooms(null);
            anyChanges = true;
        }

        // sleeping rooms fall back to the default of one instead of being cleared
        if (searchQuery.countOfSleepingRooms != null) {
            // A query already at one sleeping room still reports a change, because only null is
            // tested.
            searchQuery.setCountOfSleepingRooms(1);
            anyChanges = true;
        }

        if (searchQuery.regionTags != null) {
            searchQuery.regionTags = null;
            anyChanges = true;
        }
        if (searchQuery.geoHashesStr != null) {
            searchQuery.geoHashesStr = null;
            anyChanges = true;
        }

        if (searchQuery.onlyCancellable != null) {
            searchQuery.onlyCancellable = null;
            anyChanges = true;
        }

        if (searchQuery.userSelectedRegionIds != null) {
            searchQuery.userSelectedRegionIds = null;
            anyChanges = true;
        }

        if (searchQuery.skiRegionIds != null) {
            searchQuery.skiRegionIds = null;
            anyChanges = true;
        }

        if (searchQuery.paymentMethods != null) {
            searchQuery.paymentMethods = null;
            anyChanges = true;
        }

        if (searchQuery.propertyViews != null) {
            searchQuery.propertyViews = null;
            anyChanges = true;
        }

        if (searchQuery.priceBuckets != null) {
            searchQuery.priceBuckets = null;
            anyChanges = true;
        }
        return anyChanges;
    }
}
