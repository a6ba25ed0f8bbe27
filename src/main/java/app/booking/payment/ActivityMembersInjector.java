/*
 * Static setter that stores a GuestDetailsMapper into a ReservationDetailsFragment's
 * bookingGuestDetailsMapper field, replacing any earlier value.
 */
package app.booking.payment;

import booking.GuestDetailsMapper;

import dagger.MembersInjector;

public abstract class ActivityMembersInjector implements MembersInjector<ReservationDetailsFragment> {

    public static void injectField(ReservationDetailsFragment activity, GuestDetailsMapper mapper) {
        activity.bookingGuestDetailsMapper = mapper;
    }
}
