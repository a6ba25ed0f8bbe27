/*
 * Holds the criteria of one search in mostly public, nullable fields, such as dates, guest counts,
 * price and distance limits, paging, map bounds and free-form extras, and carries them across
 * Android components as a Parcel. writeToParcel and the Parcel constructor form a pair that must
 * write and read the same fields in the same order, with a presence byte before each nullable
 * number or date and a three-value byte for each nullable boolean. The copy constructor makes a
 * shallow copy. The private guest counts are read through getters that supply defaults. A few
 * helpers derive values such as the day count or total guests, and setPetsAllowed edits the
 * facilities string through OfferTextFormatter.
 */
package com.brarivia.brarivia.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.CsvUtils;
import app.analytics.OfferTextFormatter;
import app.analytics.SearchQueryUtils;

import com.brarivia.brarivia.data.domain.search.Flexibility;
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Because it implements Parcelable, any field added here also needs a matching write in
 * writeToParcel and a read at the same position in the Parcel constructor, or it silently falls
 * back to its initializer after a round trip.
 */
public class SearchQuery implements Parcelable {

	/**
	 * The token that setPetsAllowed adds to or removes from the facilities string.
	 */
	public static final String PETS_ALLOWED_AMENITY = "PETS_ALLOWED";
	/**
	 * Android finds this static field by name when rebuilding an instance; createFromParcel hands
	 * the Parcel to the protected constructor, which reads the fields back in the order
	 * writeToParcel wrote them.
	 */
	public static final Creator<SearchQuery> CREATOR = new Creator<SearchQuery>() {
		@Override
		public SearchQuery createFromParcel(Parcel in) {
			return new SearchQuery(in);
		}

		@Override
		public SearchQuery[] newArray(int size) {
			return new SearchQuery[size];
		}
	};

	public Date fromDate;
	public Date toDate;
	public String searchValue;
	public String regionIds;
	public String userSelectedRegionIds;
	public String skiRegionIds;
	public String propertyViews;
	public String paymentMethods;
	public String uuid;
	public String subscriberId;
	public String availabilityScore;
	public String facilities;
	public Integer countOfSleepingRooms;
	public Integer countOfBathRooms;
	public Integer minPrice;
	public Integer maxPrice;
	public Integer pageIndex;
	public Integer pageSize;
	/**
	 * These three counts are private, so callers go through getAdults, getChildren and
	 * getTotalNumberOfGuests, which turn null into defaults instead of exposing it.
	 */
	private Integer countOfPersons;
	private Integer adults;
	private Integer children;
	public Integer rating;
	public Integer distanceBeachMax;
	public Integer distanceCityCenter;
	public Integer distanceLakeMax;
	public Integer distanceCoastLineMax;
	public Integer distanceSkiAreaMax;
	public Integer resultsPerPage;
	public String headApartmentTypes;
	public String apartmentTypes;
	public Boolean onlyInstantBooking;
	public Boolean onlyExpressBooking;
	public Boolean withoutRating;
	/**
	 * These flags start as false rather than null, but the Parcel encoding preserves null. A query
	 * that had null assigned here before writing therefore comes back with null, not false.
	 */
	public Boolean appendBreadcrumb = false;
	public Boolean appendSeoRegion = false;
	public Boolean appendSeoData = false;
	public String orderBy;
	public String sortOrder;
	public String ids;
	public Boolean disableAlternativeSearch;
	public Boolean disableMessaging;
	public Boolean withAggregations;
	public String geoHashesStr;
	public Boolean withPriceHistogram;
	public String polygon;
	public Integer sizeOfMapAgg;
	public String excludeIds;
	public String includeGroupIds;
	public Integer brariviaId;
	public String publicIdsStr;
	public Float latNE;
	public Float lngNE;
	public Float latSW;
	public Float lngSW;
	public Boolean mapDragSearch;
	public String localSearchValue;
	public Boolean useFallback = false;
	/**
	 * Initialized here so the Parcel constructor can put entries straight into it. The copy
	 * constructor shares this same map instance rather than cloning it.
	 */
	public Map<String, String> extras = new HashMap<>();
	public Boolean searchNearby = null;
	public String tags;
	public String regionTags;
	public Boolean onlyCancellable;
	/**
	 * Written to a Parcel by its ordinal, so the order of the Flexibility constants must match on
	 * both the writing and the reading side.
	 */
	public Flexibility flexibility = Flexibility.EXACT_DATES;
	private String childrenAges;
	public List<PelvoRia> skiResorts;
	public String priceBuckets;

	/**
	 * Leaves every field at its initializer value or null; isEmpty compares the current query
	 * against an instance built this way.
	 */
	public SearchQuery() {}

	/**
	 * Sets only the dates, guest counts, search text, page index and uuid. Every other field keeps
	 * its initializer value or null.
	 */
	public SearchQuery(Date fromDate,
					   Date toDate,
					   Integer adults,
					   Integer children,
					   String searchValue,
					   Integer pageIndex,
					   String searchUuid) {
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.searchValue = searchValue;
		this.pageIndex = pageIndex;
		this.adults = adults;
		this.children = children;
		this.uuid = searchUuid;
		this.flexibility = Flexibility.EXACT_DATES;
	}

	/**
	 * Shallow copy: the Date objects, the extras map and the skiResorts list are shared with the
	 * source, so mutating them through one query changes the other, while reassigning a field
	 * affects only one.
	 */
	public SearchQuery(SearchQuery searchQuery) {
		this.fromDate = searchQuery.fromDate;
		this.toDate = searchQuery.toDate;
		this.searchValue = searchQuery.searchValue;
		this.regionIds = searchQuery.regionIds;
		this.userSelectedRegionIds = searchQuery.userSelectedRegionIds;
		this.skiRegionIds = searchQuery.skiRegionIds;
		this.propertyViews = searchQuery.propertyViews;
		this.paymentMethods = searchQuery.paymentMethods;
		this.uuid = searchQuery.uuid;
		this.availabilityScore = searchQuery.availabilityScore;
		this.facilities = searchQuery.facilities;
		this.countOfSleepingRooms = searchQuery.countOfSleepingRooms;
		this.countOfBathRooms = searchQuery.countOfBathRooms;
		this.minPrice = searchQuery.minPrice;
		this.maxPrice = searchQuery.maxPrice;
		this.pageIndex = searchQuery.pageIndex;
		this.pageSize = searchQuery.pageSize;
		this.countOfPersons = searchQuery.countOfPersons;
		this.adults = searchQuery.adults;
		this.children = searchQuery.children;
		this.rating = searchQuery.rating;
		this.distanceBeachMax = searchQuery.distanceBeachMax;
		this.distanceCityCenter = searchQuery.distanceCityCenter;
		this.distanceLakeMax = searchQuery.distanceLakeMax;
		this.distanceCoastLineMax = searchQuery.distanceCoastLineMax;
		this.distanceSkiAreaMax = searchQuery.distanceSkiAreaMax;
		this.resultsPerPage = searchQuery.resultsPerPage;
		this.headApartmentTypes = searchQuery.headApartmentTypes;
		this.apartmentTypes = searchQuery.apartmentTypes;
		this.onlyInstantBooking = searchQuery.onlyInstantBooking;
		this.onlyExpressBooking = searchQuery.onlyExpressBooking;
		this.withoutRating = searchQuery.withoutRating;
		this.appendBreadcrumb = searchQuery.appendBreadcrumb;
		this.appendSeoRegion = searchQuery.appendSeoRegion;
		this.appendSeoData = searchQuery.appendSeoData;
		this.orderBy = searchQuery.orderBy;
		this.sortOrder = searchQuery.sortOrder;
		this.ids = searchQuery.ids;
		this.disableAlternativeSearch = searchQuery.disableAlternativeSearch;
		this.disableMessaging = searchQuery.disableMessaging;
		this.geoHashesStr = searchQuery.geoHashesStr;
		this.latNE = searchQuery.latNE;
		this.lngNE = searchQuery.lngNE;
		this.latSW = searchQuery.latSW;
		this.lngSW = searchQuery.lngSW;
		this.mapDragSearch = searchQuery.mapDragSearch;
		this.withPriceHistogram = searchQuery.withPriceHistogram;
		this.withAggregations = searchQuery.withAggregations;
		this.polygon = searchQuery.polygon;
		this.sizeOfMapAgg = searchQuery.sizeOfMapAgg;
		this.subscriberId = searchQuery.subscriberId;
		this.excludeIds = searchQuery.excludeIds;
		this.includeGroupIds = searchQuery.includeGroupIds;
		this.brariviaId = searchQuery.brariviaId;
		this.publicIdsStr = searchQuery.publicIdsStr;
		this.localSearchValue = searchQuery.localSearchValue;
		this.useFallback = searchQuery.useFallback;
		this.extras = searchQuery.extras;
		this.searchNearby = searchQuery.searchNearby;
		this.tags = searchQuery.tags;
		this.regionTags = searchQuery.regionTags;
		this.onlyCancellable = searchQuery.onlyCancellable;
		this.flexibility = searchQuery.flexibility;
		this.childrenAges = searchQuery.childrenAges;
		this.skiResorts = searchQuery.skiResorts;
		this.priceBuckets = searchQuery.priceBuckets;
	}

	/**
	 * Field initializers run before this body, so extras already holds an empty HashMap when pairs
	 * are added below. The order of reads must mirror writeToParcel exactly.
	 */
	protected SearchQuery(Parcel in) {
		// A presence byte of 0 means null. Any other value means a long follows, holding the
		// milliseconds that Date.getTime returned when the query was written.
		if (in.readByte() == 0) {
			fromDate = null;
		} else {
			fromDate = new Date(in.readLong());
		}
		if (in.readByte() == 0) {
			toDate = null;
		} else {
			toDate = new Date(in.readLong());
		}
		searchValue = in.readString();
		regionIds = in.readString();
		userSelectedRegionIds = in.readString();
		skiRegionIds = in.readString();
		propertyViews = in.readString();
		paymentMethods = in.readString();
		uuid = in.readString();
		subscriberId = in.readString();
		availabilityScore = in.readString();
		facilities = in.readString();
		// Nullable Integers use the same presence-byte scheme: a null minPrice is written as the
		// flag 0 alone, while 150 is written as the flag 1 followed by the int 150.
		if (in.readByte() == 0) {
			countOfSleepingRooms = null;
		} else {
			countOfSleepingRooms = in.readInt();
		}
		if (in.readByte() == 0) {
			countOfBathRooms = null;
		} else {
			countOfBathRooms = in.readInt();
		}
		if (in.readByte() == 0) {
			minPrice = null;
		} else {
			minPrice = in.readInt();
		}
		if (in.readByte() == 0) {
			maxPrice = null;
		} else {
			maxPrice = in.readInt();
		}
		if (in.readByte() == 0) {
			pageIndex = null;
		} else {
			pageIndex = in.readInt();
		}
		if (in.readByte() == 0) {
			pageSize = null;
		} else {
			pageSize = in.readInt();
		}
		if (in.readByte() == 0) {
			countOfPersons = null;
		} else {
			countOfPersons = in.readInt();
		}
		if (in.readByte() == 0) {
			adults = null;
		} else {
			adults = in.readInt();
		}
		if (in.readByte() == 0) {
			children = null;
		} else {
			children = in.readInt();
		}
		if (in.readByte() == 0) {
			rating = null;
		} else {
			rating = in.readInt();
		}
		if (in.readByte() == 0) {
			distanceBeachMax = null;
		} else {
			distanceBeachMax = in.readInt();
		}
		if (in.readByte() == 0) {
			distanceCityCenter = null;
		} else {
			distanceCityCenter = in.readInt();
		}
		if (in.readByte() == 0) {
			distanceLakeMax = null;
		} else {
			distanceLakeMax = in.readInt();
		}
		if (in.readByte() == 0) {
			distanceCoastLineMax = null;
		} else {
			distanceCoastLineMax = in.readInt();
		}
		if (in.readByte() == 0) {
			distanceSkiAreaMax = null;
		} else {
			distanceSkiAreaMax = in.readInt();
		}
		if (in.readByte() == 0) {
			resultsPerPage = null;
		} else {
			resultsPerPage = in.readInt();
		}
		headApartmentTypes = in.readString();
		apartmentTypes = in.readString();
		// Nullable booleans are stored as 0 = null, 1 = true, 2 = false
		byte tmpOnlyInstantBooking = in.readByte();
		onlyInstantBooking = tmpOnlyInstantBooking == 0 ? null : tmpOnlyInstantBooking == 1;
		byte tmpOnlyExpressBooking = in.readByte();
		onlyExpressBooking = tmpOnlyExpressBooking == 0 ? null : tmpOnlyExpressBooking == 1;
		byte tmpWithoutRating = in.readByte();
		withoutRating = tmpWithoutRating == 0 ? null : tmpWithoutRating == 1;
		byte tmpAppendBreadcrumb = in.readByte();
		appendBreadcrumb = tmpAppendBreadcrumb == 0 ? null : tmpAppendBreadcrumb == 1;
		byte tmpAppendSeoRegion = in.readByte();
		appendSeoRegion = tmpAppendSeoRegion == 0 ? null : tmpAppendSeoRegion == 1;
		byte tmpAppendSeoData = in.readByte();
		appendSeoData = tmpAppendSeoData == 0 ? null : tmpAppendSeoData == 1;
		orderBy = in.readString();
		sortOrder = in.readString();
		ids = in.readString();
		byte tmpDisableAlternativeSearch = in.readByte();
		disableAlternativeSearch = tmpDisableAlternativeSearch == 0 ? null : tmpDisableAlternativeSearch == 1;
		byte tmpDisableMessaging = in.readByte();
		disableMessaging = tmpDisableMessaging == 0 ? null : tmpDisableMessaging == 1;
		byte tmpWithAggregations = in.readByte();
		withAggregations = tmpWithAggregations == 0 ? null : tmpWithAggregations == 1;
		geoHashesStr = in.readString();
		byte tmpWithPriceHistogram = in.readByte();
		withPriceHistogram = tmpWithPriceHistogram == 0 ? null : tmpWithPriceHistogram == 1;
		polygon = in.readString();
		if (in.readByte() == 0) {
			sizeOfMapAgg = null;
		} else {
			sizeOfMapAgg = in.readInt();
		}
		excludeIds = in.readString();
		includeGroupIds = in.readString();
		if (in.readByte() == 0) {
			brariviaId = null;
		} else {
			brariviaId = in.readInt();
		}
		publicIdsStr = in.readString();
		byte tmpUseFallback = in.readByte();
		useFallback = tmpUseFallback == 0 ? null : tmpUseFallback == 1;
		// The map-corner coordinates follow the same presence-byte scheme, using floats in place
		// of ints.
		if (in.readByte() == 0) {
			latNE = null;
		} else {
			latNE = in.readFloat();
		}
		if (in.readByte() == 0) {
			lngNE = null;
		} else {
			lngNE = in.readFloat();
		}
		if (in.readByte() == 0) {
			latSW = null;
		} else {
			latSW = in.readFloat();
		}
		if (in.readByte() == 0) {
			lngSW = null;
		} else {
			lngSW = in.readFloat();
		}
		byte tmpMapDragSearch = in.readByte();
		mapDragSearch = tmpMapDragSearch == 0 ? null : tmpMapDragSearch == 1;
		localSearchValue = in.readString();
		// The count written ahead of the pairs tells how many key and value strings to read; with
		// a count of 0 the loop never runs and extras stays empty.
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			String key = in.readString();
			String value = in.readString();
			extras.put(key, value);
		}
		byte tmpSearchNearby = in.readByte();
		searchNearby = tmpSearchNearby == 0 ? null : tmpSearchNearby == 1;
		tags = in.readString();
		regionTags = in.readString();
		byte tmpOnlyCancellable = in.readByte();
		onlyCancellable = tmpOnlyCancellable == 0 ? null : tmpOnlyCancellable == 1;
		// The int is an index into Flexibility.values(). A value outside that array's range throws
		// ArrayIndexOutOfBoundsException.
		flexibility = Flexibility.values()[in.readInt()];
		childrenAges = in.readString();
		// A presence byte of 1 means a list follows. readList needs the PelvoRia class loader to
		// rebuild its elements.
		if (in.readByte() == 1) {
			skiResorts = new ArrayList<>();
			in.readList(skiResorts, PelvoRia.class.getClassLoader());
		} else {
			skiResorts = null;
		}
		priceBuckets = in.readString();
	}

	/**
	 * Returning 0 declares that the parceled data contains no special objects such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Every write here has a matching read in the Parcel constructor at the same position. Adding,
	 * removing or reordering a field on only one side shifts every later read and corrupts the
	 * rest of the rebuilt object.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Dates are stored as their millisecond value behind a presence byte, so the reader can
		// tell a null date from one at time zero.
		if (fromDate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(fromDate.getTime());
		}
		if (toDate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(toDate.getTime());
		}
		dest.writeString(searchValue);
		dest.writeString(regionIds);
		dest.writeString(userSelectedRegionIds);
		dest.writeString(skiRegionIds);
		dest.writeString(propertyViews);
		dest.writeString(paymentMethods);
		dest.writeString(uuid);
		dest.writeString(subscriberId);
		dest.writeString(availabilityScore);
		dest.writeString(facilities);
		if (countOfSleepingRooms == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(countOfSleepingRooms);
		}
		if (countOfBathRooms == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(countOfBathRooms);
		}
		if (minPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(minPrice);
		}
		if (maxPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(maxPrice);
		}
		if (pageIndex == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(pageIndex);
		}
		if (pageSize == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(pageSize);
		}
		if (countOfPersons == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(countOfPersons);
		}
		if (adults == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(adults);
		}
		if (children == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(children);
		}
		if (rating == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(rating);
		}
		if (distanceBeachMax == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(distanceBeachMax);
		}
		if (distanceCityCenter == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(distanceCityCenter);
		}
		if (distanceLakeMax == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(distanceLakeMax);
		}
		if (distanceCoastLineMax == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(distanceCoastLineMax);
		}
		if (distanceSkiAreaMax == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(distanceSkiAreaMax);
		}
		if (resultsPerPage == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(resultsPerPage);
		}
		dest.writeString(headApartmentTypes);
		dest.writeString(apartmentTypes);
		// Encodes null as 0, true as 1 and false as 2, so a false flag comes back as false rather
		// than collapsing into null.
		dest.writeByte((byte) (onlyInstantBooking == null ? 0 : onlyInstantBooking ? 1 : 2));
		dest.writeByte((byte) (onlyExpressBooking == null ? 0 : onlyExpressBooking ? 1 : 2));
		dest.writeByte((byte) (withoutRating == null ? 0 : withoutRating ? 1 : 2));
		dest.writeByte((byte) (appendBreadcrumb == null ? 0 : appendBreadcrumb ? 1 : 2));
		dest.writeByte((byte) (appendSeoRegion == null ? 0 : appendSeoRegion ? 1 : 2));
		dest.writeByte((byte) (appendSeoData == null ? 0 : appendSeoData ? 1 : 2));
		dest.writeString(orderBy);
		dest.writeString(sortOrder);
		dest.writeString(ids);
		dest.writeByte((byte) (disableAlternativeSearch == null ? 0 : disableAlternativeSearch ? 1 : 2));
		dest.writeByte((byte) (disableMessaging == null ? 0 : disableMessaging ? 1 : 2));
		dest.writeByte((byte) (withAggregations == null ? 0 : withAggregations ? 1 : 2));
		dest.writeString(geoHashesStr);
		dest.writeByte((byte) (withPriceHistogram == null ? 0 : withPriceHistogram ? 1 : 2));
		dest.writeString(polygon);
		if (sizeOfMapAgg == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(sizeOfMapAgg);
		}
		dest.writeString(excludeIds);
		dest.writeString(includeGroupIds);
		if (brariviaId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(brariviaId);
		}
		dest.writeString(publicIdsStr);
		dest.writeByte((byte) (useFallback == null ? 0 : useFallback ? 1 : 2));
		if (latNE == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeFloat(latNE);
		}
		if (lngNE == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeFloat(lngNE);
		}
		if (latSW == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeFloat(latSW);
		}
		if (lngSW == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeFloat(lngSW);
		}
		dest.writeByte((byte) (mapDragSearch == null ? 0 : mapDragSearch ? 1 : 2));
		dest.writeString(localSearchValue);
		// The size goes first so the reader knows how many pairs to expect. HashMap iteration
		// order does not matter, because each key is written right next to its own value.
		dest.writeInt(extras.size());
		for (Map.Entry<String, String> entry : extras.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeByte((byte) (searchNearby == null ? 0 : searchNearby ? 1 : 2));
		dest.writeString(tags);
		dest.writeString(regionTags);
		dest.writeByte((byte) (onlyCancellable == null ? 0 : onlyCancellable ? 1 : 2));
		// ordinal() is called without a null check, so flexibility must be non-null whenever a
		// query is written.
		dest.writeInt(flexibility.ordinal());
		dest.writeString(childrenAges);
		// writeList writes each element through Parcel's generic value writing, so every element
		// must be a type Parcel can write. The flag lets the reader tell a null list from an empty
		// one.
		if (skiResorts == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(skiResorts);
		}
		dest.writeString(priceBuckets);
	}

	/**
	 * The day count only makes sense when both ends are set; a query with just one date counts as
	 * having none.
	 */
	public boolean hasDates() {
		return fromDate != null && toDate != null;
	}

	/**
	 * Integer division of the millisecond gap by a full day truncates partial days. For example,
	 * 259,200,000 ms gives 3 and 255,600,000 ms (71 hours) gives 2. A toDate earlier than fromDate
	 * yields a negative or zero count.
	 */
	public long numberOfDays() {
		if (!hasDates()) return 0L;
		long difference = toDate.getTime() - fromDate.getTime();
		return TimeUnit.MILLISECONDS.toDays(difference);
	}

	/**
	 * Reports 2 adults while the field is null, so a query without an explicit guest count still
	 * totals two guests.
	 */
	public int getAdults() {
		return adults != null ? adults : 2;
	}

	/**
	 * Reports 0 while unset, which keeps the total-guests sum free of null.
	 */
	public int getChildren() {
		return children != null ? children : 0;
	}

	public String getChildrenAges() {
		return childrenAges;
	}

	/**
	 * The raw ages string is handed to CsvUtils.splitCsv, so the result for null or empty input
	 * depends on that helper.
	 */
	public List<String> getChildrenAgesList() {
		return CsvUtils.splitCsv(childrenAges);
	}

	/**
	 * Reports 1 while unset, which matches setCountOfSleepingRooms storing a single room as null.
	 */
	public int getCountOfSleepingRooms() {
		return countOfSleepingRooms != null ? countOfSleepingRooms : 1;
	}

	/**
	 * Returns only the text before the first comma, for example "Rome, Lazio" gives "Rome". A null
	 * or empty searchValue is returned as it is.
	 */
	public String getNiceSearchValue() {
		if (searchValue == null || searchValue.isEmpty())
			return searchValue;
		return searchValue.split(",")[0];
	}

	/**
	 * An explicit countOfPersons wins over the sum. For example, with countOfPersons null, adults
	 * null and children 1, the result is 2 + 1 = 3.
	 */
	public int getTotalNumberOfGuests() {
		return countOfPersons != null ? countOfPersons : getAdults() + getChildren();
	}

	/**
	 * Compares against a query built by the no-arg constructor, so the field initializers, such as
	 * EXACT_DATES, the false flags and the empty extras, define what counts as an unchanged query
	 * here.
	 */
	public boolean isEmpty() {
		SearchQuery emptyQuery = new SearchQuery();
		return SearchQueryUtils.isSameQuery(emptyQuery, this);
	}

	public void setCountOfBathRooms(Integer countOfBathRooms) {
		this.countOfBathRooms = countOfBathRooms;
	}

	public void setAdults(Integer adults) {
		this.adults = adults;
	}

	public void setChildrenAges(String childrenAges) {
		this.childrenAges = childrenAges;
	}

	public void setChildren(Integer children) {
		this.children = children;
	}

	/**
	 * Because 1 is stored as null, a query set to one room behaves like one never set: it writes
	 * only a presence byte of 0 to a Parcel, and getCountOfSleepingRooms still reports 1. Passing
	 * 3 stores 3.
	 */
	public void setCountOfSleepingRooms(Integer countOfSleepingRooms) {
		// One room is the default and is kept as null
		if (countOfSleepingRooms == 1)
			this.countOfSleepingRooms = null;
		else
			this.countOfSleepingRooms = countOfSleepingRooms;
	}

	public void setCountOfPersons(Integer countOfPersons) {
		this.countOfPersons = countOfPersons;
	}

	public void setDistanceBeachMax(Integer distanceBeachMax) {
		this.distanceBeachMax = distanceBeachMax;
	}

	public void setDistanceCityCenter(Integer distanceCityCenter) {
		this.distanceCityCenter = distanceCityCenter;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}

	public void setMaxPrice(Integer maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(Integer minPrice) {
		this.minPrice = minPrice;
	}

	public void setOnlyInstantBooking(Boolean onlyInstantBooking) {
		this.onlyInstantBooking = onlyInstantBooking;
	}

	public void setOnlyExpressBooking(Boolean onlyExpressBooking) {
		this.onlyExpressBooking = onlyExpressBooking;
	}

	public void setWithoutRating(Boolean withoutRating) {
		this.withoutRating = withoutRating;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	/**
	 * Pets allowed is not a field of its own; it is expressed as the presence of
	 * PETS_ALLOWED_AMENITY inside the facilities string.
	 */
	public void setPetsAllowed(boolean value) {
		if (value) {
			addPetsAllowedToFacilities();
		} else {
			remotePetsAllowedFromFacilities();
		}
	}

	/**
	 * With no facilities yet, the token alone becomes the whole string; otherwise
	 * OfferTextFormatter.addAmenity builds the new string from the existing one.
	 */
	private void addPetsAllowedToFacilities() {
		if (this.facilities == null) {
			this.facilities = PETS_ALLOWED_AMENITY;
		} else {
			this.facilities = OfferTextFormatter.addAmenity(PETS_ALLOWED_AMENITY, this.facilities);
		}
	}

	/**
	 * A null facilities string has nothing to remove, so it stays null and the formatter is never
	 * called with it.
	 */
	private void remotePetsAllowedFromFacilities() {
		if (this.facilities == null) return;
		this.facilities = OfferTextFormatter.removeAmenity(PETS_ALLOWED_AMENITY, this.facilities);
	}
}
