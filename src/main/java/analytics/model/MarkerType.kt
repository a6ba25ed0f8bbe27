package analytics.model

/**
 * Each entry carries its own label, so renaming a constant leaves its label unchanged. Most labels
 * equal the constant name, but some entries below do not, so code that needs the label cannot use
 * name in their place.
 */
enum class MarkerType(private val label: String) {

    Rating("Rating"),
    PopularDestinations("PopularDestinations"),
    FeaturedDestinations("FeaturedDestinations"),
    DomesticDestinations("DomesticDestinations"),
    AppUpdate("AppUpdate"),
    Amenities("Amenities"),
    PaymentMethods("PaymentMethods"),
    PropertyTypes("PropertyTypes"),
    PropertyViews("PropertyViews"),
    SkiRegionsIds("SkiRegionsIds"),
    RegionsIds("RegionsIds"),
    OnlyExpressBooking("OnlyExpressBooking"),
    OnlyCancellable("OnlyCancellable"),
    MinPrice("MinPrice"),
    MaxPrice("MaxPrice"),
    Bedrooms("Bedrooms"),
    Bathrooms("Bathrooms"),

    WithoutRating("WithoutRating"),
    ToBeach("ToBeach"),
    ToCoast("ToCoast"),
    ToCityCenter("ToCityCenter"),
    ToLake("ToLake"),
    ToSkiArea("ToSkiArea"),
    Sort("Sort"),
    Regular("Regular"),
    Dark("Dark"),
    Light("Light"),
    UpcomingBooking("UpcomingBooking"),

    GetInspired("GetInspired"),
    DiscoverRegion("DiscoverRegion"),
    PopularOffers("PopularOffers"),
    DiscoverMoreButton("DiscoverMoreButton"),
    Banner("Banner"),

    Booking("Booking"),

    IndicatorYes("IndicatorYes"),
    IndicatorNo("IndicatorNo"),

    Review("Review"),
    FreeCancellation("FreeCancellation"),
    DateFlexibility("DateFlexibility"),
    AddDates("AddDates"),

    Recent("Recent"),
    RecentlySearched("RecentlySearched"),
    RecentlyViewed("RecentlyViewed"),
    RecentlyAbandoned("RecentlyAbandoned"),

    /**
     * Labels from here on differ from the constant names: page entries use hyphenated
     * ReservationPage forms, and the last three are lowercase.
     */
    BookingDetails("ReservationPage-Reservation-Details"),
    BookingDetailsCancellationDetails("ReservationPage-Cancellation-Details"),
    BookingDetailsShareModal("ReservationPage-Share-Modal"),
    BookingDetailsMapModal("ReservationPage-Map-Modal"),
    BookingDetailsHouseRulesModal("ReservationPage-House-Rules-Modal"),
    BookingDetailsPriceDetailsModal("ReservationPage-Price-Details-Modal"),
    BookingDetailsDeleteBooking("ReservationPage-delete-booking"),
    BookingDetailsBookingID("booking-id"),
    BookingDetailsProviderCall("provider-phone-number"),
    BookingDetailsProviderEmail("provider-email"),

    MarkerPin("MarkerPin"),

    AvailabilityFlow("AvailabilityFlow"),

    ImageGallery("ImageGallery"),
    Share("Share"),
    Like("Like"),
    Description("Description"),
    EcoAmenities("EcoAmenities"),
    Reviews("Reviews"),
    Map("Map"),
    POI("POI"),
    TravelDate("TravelDate"),
    Guest("Guest"),
    Cancellation("Cancellation"),
    FAQ("FAQ"),
    BrariviaID("BrariviaID"),
    SimilarOffer("SimilarOffer"),
    MultiUnit("MultiUnit"),

    Profile("Profile"),
    LoginEmail("LoginEmail"),
    LoginGoogle("LoginGoogle"),
    LoginFacebook("LoginFacebook"),
    LoginApple("LoginApple"),
    Logout("Logout"),
    LocationButton("LocationButton"),
    InboxMessage("InboxMessage"),

}
