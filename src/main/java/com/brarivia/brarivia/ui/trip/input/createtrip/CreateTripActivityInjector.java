/*
 * Member-injection entry point that the generated component is cast to.
 */
package com.brarivia.brarivia.ui.trip.input.createtrip;

public interface CreateTripActivityInjector {
    void injectCreateTripActivity(CreateTripActivity createTripActivity);
}
