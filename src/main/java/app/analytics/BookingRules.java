package app.analytics;

import app.avatar.CollectionFilters;
import com.brarivia.brarivia.model.AvailabilityCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

/**
 * Stay constraints (minimum length of stay, available checkout dates) for
 * an availability calendar.
 */
public class BookingRules {

    /**
     * Returns 1 when there is no calendar, no min-stay map, or no entry for the checkin date, so
     * callers always get a positive minimum.
     */
    public static int minStayFor(AvailabilityCalendar calendar, Date checkin) {
        if (calendar == null || calendar.getMinStayDays() == null) {
            return 1;
        }
        // Defaults to 1 if no explicit min stay has been set
        Integer checkoutDays = calendar.getMinStayDays().get(checkin);
        return checkoutDays == null ? 1 : checkoutDays;
    }

    /**
     * Computes the list of checkout dates available after the given checkin date
     *
     * @param checkin ideally not null
     * @return empty list if either parameter is null or the calendar has no checkout dates;
     * all checkout dates if no checkout range is known for the given checkin date
     */
    public static Collection<Date> availableCheckouts(AvailabilityCalendar avCal, Date checkin) {
        if (checkin == null || avCal == null || avCal.getCheckoutDates() == null) {
            return Collections.emptyList();
        }

        // The date is truncated to the day so it matches the day-keyed first/last checkout maps.
        checkin = DateUtils.truncateToDay(checkin);

        // The copy means filtering never touches the calendar's own list.
        final ArrayList<Date> checkoutDates = new ArrayList<>(avCal.getCheckoutDates());
        final Date lastCheckout = avCal.getLastPossibleCheckout() != null ? avCal.getLastPossibleCheckout().get(checkin) : null;
        final Date earliestCheckout = avCal.getFirstPossibleCheckout() != null ? avCal.getFirstPossibleCheckout().get(checkin) : null;
        // When either bound is unknown for this checkin, the whole checkout list is returned
        // unfiltered.
        if (lastCheckout == null || earliestCheckout == null) {
            return checkoutDates;
        }

        return CollectionFilters.filter(checkoutDates, checkout -> isCheckoutInRange(earliestCheckout, lastCheckout, checkout));
    }

    /**
     * Checks whether {@code to} lies between {@code startOfStay} and the end of the minimum stay
     * that starts on that date.
     */
    public static boolean isStayAvailable(AvailabilityCalendar calendar, Date startOfStay, Date to) {
        // A null map or a missing entry means the stay counts as unavailable, unlike minStayFor,
        // which defaults to 1.
        if (calendar.getMinStayDays() == null) {
            return false;
        }

        Integer minLength = calendar.getMinStayDays().get(startOfStay);
        if (minLength == null) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(startOfStay);
        // Example: a start on the 10th with a min stay of 3 gives an interval ending on the 13th.
        cal.add(Calendar.DAY_OF_MONTH, minLength);

        return DateUtils.isInInterval(to, startOfStay, cal.getTime());
    }

    /**
     * Whether <code>checkoutDate</code> lies between the earliest and the last possible checkout.
     */
    private static Boolean isCheckoutInRange(Date earliestCheckout, Date lastCheckout, Date checkoutDate) {
        return DateUtils.isInInterval(checkoutDate, earliestCheckout, lastCheckout);
    }
}
