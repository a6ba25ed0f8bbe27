/*
 * The closed set of event categories; a SelectionPayload pairs one of these with one action.
 */
package tracking

/**
 * Where a generic tracking event comes from; sent as its category.
 */
enum class ScreenSource {
    Home,
    SearchListItem,
    Login,
    DatePicker,
    Map,
    Filter,
    BookingReview,
    BookingReviewSuccess,
    BookingDetailsPage,
    ApartmentDetails,
    CompactSearch,
    Inbox,
}
