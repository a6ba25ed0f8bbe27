/*
 * Lets the calendar fragment's base inject an OfferCalendarFragment through one typed call on its
 * component.
 */
package com.brarivia.brarivia.ui.calendar;

/**
 * Injector interface of the fragment component (com.brarivia.brarivia.CompositeBase implements it);
 * OfferCalendarFragmentBase casts the component to it to inject the calendar fragment.
 */
public interface CalendarInjector {
    void inject(OfferCalendarFragment fragment);
}
