/*
 * Lists the marker values used in analytics events, and each entry carries a label equal to its
 * serialized string. Kotlinx serialization writes most entries under their constant name. The
 * reservation-page and provider entries instead use explicit hyphenated serial names that differ
 * from their Kotlin names, so renaming needs care for each group.
 */
package analytics.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MarkerType(private val label: String) {

    /**
     * With default settings, decoding a string that matches no entry throws, so every value that
     * can arrive in input needs a constant here.
     */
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
     * Here the annotated serial name is encoded, not the constant name; it equals the label, so
     * both must change together.
     */
    @SerialName("ReservationPage-Reservation-Details") BookingDetails("ReservationPage-Reservation-Details"),
    @SerialName("ReservationPage-Cancellation-Details") BookingDetailsCancellationDetails("ReservationPage-Cancellation-Details"),
    @SerialName("ReservationPage-Share-Modal") BookingDetailsShareModal("ReservationPage-Share-Modal"),
    @SerialName("ReservationPage-Map-Modal") BookingDetailsMapModal("ReservationPage-Map-Modal"),
    @SerialName("ReservationPage-House-Rules-Modal") BookingDetailsHouseRulesModal("ReservationPage-House-Rules-Modal"),
    @SerialName("ReservationPage-Price-Details-Modal") BookingDetailsPriceDetailsModal("ReservationPage-Price-Details-Modal"),
    @SerialName("ReservationPage-delete-booking") BookingDetailsDeleteBooking("ReservationPage-delete-booking"),
    /**
     * These entries use lowercase hyphenated serial names, unlike the ReservationPage entries
     * above, so the encoded strings do not follow one naming pattern.
     */
    @SerialName("booking-id") BookingDetailsBookingID("booking-id"),
    @SerialName("provider-phone-number") BookingDetailsProviderCall("provider-phone-number"),
    @SerialName("provider-email") BookingDetailsProviderEmail("provider-email"),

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
    /**
     * Encoding uses names rather than positions, so adding entries leaves existing encoded values
     * unchanged, though ordinals shift for entries after an insertion point.
     */
    InboxMessage("InboxMessage"),

}
