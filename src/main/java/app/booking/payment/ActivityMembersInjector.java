package app.booking.payment;

import booking.GuestDetailsMapper;

import injection.FieldInjector;

public final class ActivityMembersInjector implements FieldInjector<ReservationDetailsFragment> {

    /**
     * Assigns the field directly, so it must be visible from this package.
     */
    public static void injectField(ReservationDetailsFragment activity, GuestDetailsMapper mapper) {
        activity.bookingGuestDetailsMapper = mapper;
    }
}
