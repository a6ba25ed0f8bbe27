/*
 * Lets a generated component inject dependencies into a given ReservationDetailsFragment.
 */
package app.booking.payment;

public interface ActivityInjector {

    void injectActivity(ReservationDetailsFragment fragment);
}
