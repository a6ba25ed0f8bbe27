package app.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import app.extensions.StringHashKt;
import android.text.TextUtils;
import app.storage.AppPrefs;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.RentalShareHelper;
import com.brarivia.brarivia.data.domain.theme.ski.PelvoRia;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.TravelTime;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Utility class to assist with string formatting tasks
 */
public class TextFormatter {
    /**
     * This flag picks metric or imperial output in formatDistance.
     */
    private static boolean metricUnits = true;

    /**
     * These formatters are shared statics. SimpleDateFormat keeps mutable state, so concurrent
     * callers would share it.
     */
    private static DateFormat fullNumericDate = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
    private static DateFormat shortDayMonth = new SimpleDateFormat("dd.MM", Locale.ENGLISH);
    private static NumberFormat currencyFormat;
    private static Currency cachedCurrency;
    private static DateFormat longDate = new SimpleDateFormat("dd. MMM, yyyy", Locale.ENGLISH);
    private static DateFormat dayMonth = new SimpleDateFormat("dd. MMM", Locale.ENGLISH);
    private static DateFormat monthYear = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    private static DateFormat dayShortMonth = new SimpleDateFormat("d MMM", Locale.ENGLISH);
    private static DateFormat weekdayDayMonth = new SimpleDateFormat("E\nd. MMM", Locale.ENGLISH);
    private static DateFormat weekdayNumeric = new SimpleDateFormat("E, d.M", Locale.ENGLISH);
    /**
     * The localized formats take the default locale once, when the class loads, and do not follow
     * later locale changes.
     */
    private static DateFormat mediumDate = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private static DateFormat longLocalDate = DateFormat.getDateInstance(DateFormat.LONG);
    private static SimpleDateFormat isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static DateFormat dayMonthYear = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);

    /**
     * The lazy group stops at the first comma: "Berlin, Germany" gives "Berlin".
     */
    private static Pattern cityPattern = Pattern.compile("^(.+?),.+");

    /**
     * Wrapper around Html.fromHtml(String) that returns an empty span for empty input
     *
     * @param source HTML string
     * @return processed String
     */
    public static Spanned fromHtmlString(String source) {
        if (TextUtils.isEmpty(source)) {
            return new SpannableString("");
        } else {
            return Html.fromHtml(source);
        }
    }

    private static NumberFormat currencyFormatFor(Currency currency, Locale locale) {
        // The cache is keyed on currency only, so a new locale with the same currency reuses the
        // old format. resetFormatters clears it.
        if (currencyFormat == null || !cachedCurrency.equals(currency)) {
            currencyFormat = NumberFormat.getCurrencyInstance(locale);
            currencyFormat.setCurrency(currency);

            cachedCurrency = currency;
        }

        return currencyFormat;
    }

    /**
     * e.g. Thu\n7. Apr
     *
     * @param date Date to format
     * @return String in given format
     */
    public static String formatWeekdayDayMonth(Date date) {
        return weekdayDayMonth.format(date);
    }

    /**
     * Resolves a string resource by name against the given
     * context with optional {@code format} arguments.
     *
     * @param context    Context to resolve strings against
     * @param label      String to resolve
     * @param formatArgs Arguments passed to formatting calls
     * @return the resolved label or null if resolving the {@code label} did not yield any result
     */
    public static String getStringByName(Context context, String label, Object... formatArgs) {
        if (label == null) {
            return null;
        }

        int resId = context.getResources().getIdentifier(label, "string", context.getPackageName());

        // getIdentifier returns 0 if no resource with that name exists
        return resId == 0 ? null : context.getString(resId, formatArgs);
    }

    public static String unitLabel(Context context, String unit) {
        if (unit == null) {
            return "";
        }

        switch (unit) {
            case "SQUARE_METER":
            case "UNIT_SM":
                return context.getString(R.string.square_meters);
            case "SQUARE_FEET":
            case "UNIT_SF":
                return "ft\u00B2";
            case "UNIT_M":
                return "m";
            case "UNIT_F":
                return "ft";
            case "UNIT_KM":
                return "km";
            case "UNIT_MI":
                return "mi";
            case "UNIT_YD":
                return "yd";
        }

        return "";
    }


    /**
     * Maps an integer rating to an appropriate string description
     *
     * @param context Context to resolve string against
     * @param rating  review rating
     * @return descriptive String
     */
    public static String getResourceString(Context context, int rating) {
        int label = RentalShareHelper.getRatingLabelRes(rating);
        if (label == 0) {
            return "";
        }
        return context.getString(label);
    }

    /**
     * Extracts the Android app version code from the application's {@link PackageManager}
     *
     * @param context Context to retriever resources from
     * @return versionCode of this app or 0 if not found
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            return 0;
        }
    }

    public static String formatPageFraction(int position, int pageCount) {
        return String.format("%d/%d", position + 1, pageCount);
    }

    public static void resetFormatters() {
        currencyFormat = null;
        cachedCurrency = null;
    }

    /**
     * Formats a float to contain max one decimal digit
     *
     * @param i any float
     * @return a formatted version
     */
    public static String formatOneDecimal(float i) {
        // The value is rounded to tenths before formatting. Example: 3.46 becomes 3.5.
        return String.format("%.1f", ((float) Math.round(i * 10) / 10f)); // round + format
    }

    /**
     * Renders the total number of guests
     *
     * @param context any context, only used to access string resources
     * @param query   search parameters
     * @return formatted string
     */
    public static String formatGuests(Context context, SearchQuery query) {
        if (query == null) {
            return null;
        }

        int numGuests = query.getTotalNumberOfGuests();
        return context.getResources().getQuantityString(R.plurals.persons_format, numGuests, numGuests);
    }

    /**
     * Renders the number of reviews
     *
     * @param context     any context, only used to access string resources
     * @param reviewCount amount of reviews to display
     * @return formatted string
     */
    public static String formatReviewCount(Context context, int reviewCount) {
        return context.getResources().getQuantityString(R.plurals.reviews_count, reviewCount, reviewCount);
    }

    /**
     * e.g. Mar 2018
     *
     * @param date any Date
     * @return formatted String
     */
    public static String formatMonthYear(Date date) {
        if (date == null) {
            return "";
        }
        return monthYear.format(date);
    }

    /**
     * e.g. 4 — 8 Mar (same month)
     * or   12 Mar — 8 Apr (different values)
     *
     * @param startOfStay start date
     * @param endOfStay   end date
     * @return formatted String
     */
    public static String formatDateRange(Date startOfStay, Date endOfStay) {
        if (startOfStay == null || endOfStay == null) {
            return "";
        }

        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(startOfStay);
        endCal.setTime(endOfStay);

        String startStr = dayShortMonth.format(startOfStay);
        String endStr = dayShortMonth.format(endOfStay);

        // Only the months are compared, not the years, so Mar 2018 to Mar 2019 prints as the short
        // form.
        if (startCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)) {
            return String.format("%d \u2014 %s", startCal.get(Calendar.DAY_OF_MONTH), endStr);
        } else {
            return String.format("%s \u2014 %s", startStr, endStr);
        }
    }

    /**
     * formats e.g. Thu, 5.4
     *
     * @param date any date
     * @return formatted string
     */
    public static String formatWeekdayNumeric(Date date) {
        return date == null ? "" : weekdayNumeric.format(date);
    }

    public static float toStarRating(int rating) {
        return RangeMapper.mapRange(rating, 0, 100, 0, 5);
    }

    /**
     * Formats a 0-100 rating remapped to 0-5 with one decimal place
     *
     * @param rating rating from 0 to 100
     * @return the 0-5 rating formatted to 1 fractional digit
     */
    public static String formatStarRating(int rating) {
        return formatOneDecimal(toStarRating(rating));
    }

    /**
     * Turns a 0-100 rating into a 0-5 rating rounded to half steps
     *
     * @param rating rating from 0 to 100
     * @return value from 0 to 5, rounded to the nearest half
     */
    public static float roundToHalfStar(int rating) {
        // Doubling, rounding, then halving gives half steps. Example: rating 73 maps to 3.65, then
        // 7.3 rounds to 7, which gives 3.5.
        return Math.round(toStarRating(rating) * 2) / 2f;
    }

    public static String formatCoordinates(double longitude, double latitude) {
        return Double.toString(longitude) + "," + Double.toString(latitude);
    }

    /**
     * @param context to fetch strings with
     * @param query   search query to display the title for
     * @return current search title - never null
     */
    public static String getSearchTitle(Context context, SearchQuery query) {
        if (query == null) {
            return "";
        }

        if (query.localSearchValue != null) {
            return cleanText(query.localSearchValue);
        } else if (query.searchValue != null) {
            return cleanText(extractCityName(query.searchValue));
        } else if (query.skiResorts != null && !query.skiResorts.isEmpty()) {
            return ListStreams.toStream(query.skiResorts).map(PelvoRia::getName).collect(Collectors.joining(", "));
        } else if (query.latNE != null) {
            return context.getString(R.string.SEARCHVALUE_TITLE_VIEWPORT);
        } else {
            return "";
        }
    }

    /**
     * Produces a duration (e.g. 1h 30min) picked from the first travel plan along with the
     * means of transportation
     *
     * @param ctx        the context to fetch strings from
     * @param travelTime directions info, in this case from the first returned route
     * @return a formatted String such as "1h 5min (on foot)"
     */
    public static String formatTravelDuration(Context ctx, TravelTime travelTime) {
        // travelTime is dereferenced without a null check, so callers must pass one.
        if (travelTime.routes.size() == 0 || travelTime.routes.get(0).legs.size() == 0) {
            return "";
        }

        String img;
        int secondsToWalk = travelTime.routes.get(0).legs.get(0).duration.value;
        // Example: 5400 seconds gives 1h 30min. Seconds under a minute are dropped, so 45 seconds
        // prints as "0min".
        int hours = secondsToWalk / 60 / 60;
        int minutes = (secondsToWalk / 60) % 60;

        // Whether any step of the first leg is driving
        boolean polylineWasDriving = false;

        if (hours > 0) {
            img = minutes > 0 ? String.format("%dh %dmin", hours, minutes) : String.format("%dh", hours);
        } else {
            img = String.format("%dmin", minutes);
        }

        List<TravelTime.Step> steps = travelTime.routes.get(0).legs.get(0).steps;
        // The transport suffix is added only when steps exist; one DRIVING step labels the whole
        // leg as by car.
        if (steps != null && steps.size() != 0) {
            for (TravelTime.Step step : travelTime.routes.get(0).legs.get(0).steps) {
                if ("DRIVING".equals(step.travel_mode)) {
                    polylineWasDriving = true;
                    break;
                }
            }

            img += " " + ctx.getString(polylineWasDriving ? R.string.POI_BY_CAR : R.string.POI_ON_FOOT);
        }

        return img;
    }

    /**
     * Formats the walking duration if the walk takes less than 30 minutes, the driving duration otherwise
     */
    public static String formatShorterDuration(Context ctx, TravelTime travelByFoot, TravelTime travelByCar) {
        if (travelByFoot == null || travelByCar == null) {
            return "";
        }

        // 1800 seconds is the 30-minute cutoff, and the car route is used at exactly 30 minutes.
        return LinkAndTravelUtils.getFirstLegDuration(travelByFoot) < 60 * 30 ? formatTravelDuration(ctx, travelByFoot) : formatTravelDuration(ctx, travelByCar);
    }

    public static String cleanText(String text) {
        return text == null ? "" : StringHashKt.capitalizeWords(text);
    }

    public static String formatIsoDate(Date date) {
        return date == null ? null : isoDate.format(date);
    }

    public static Date parseIsoDate(String input) {
        try {
            return isoDate.parse(input);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getUserAgent(Context context) {
        return String.format("Staylio/%s (%d)", getAppVersionName(context), getAppVersionCode(context));
    }

    public static String getAppVersionName(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String extractCityName(String cityStr) {
        Matcher m = cityPattern.matcher(cityStr);
        // groupCount is fixed at 1 by the pattern, so only the match itself decides the branch.
        if (m.matches() && m.groupCount() == 1) {
            return m.group(1); // return Berlin
        } else {
            return cityStr; // return as is: "New York, NY, United States"
        }
    }

    /**
     * Multiplies the value by the factor of the given unit; unknown units yield 0
     *
     * @param value the value to convert
     * @param unit  the unit of the value
     * @return the converted value
     */
    public static float convertToBaseUnit(float value, String unit) {
        // A null unit throws NullPointerException here, unlike unitLabel, which returns an empty
        // string.
        switch (unit) {
            case "SQUARE_METER":
            case "UNIT_SM":
                return value;
            case "SQUARE_FEET":
            case "UNIT_SF":
                return value / 10.7639f;
            case "UNIT_M":
                return value;
            case "UNIT_F":
                return value * 0.3048f;
            case "UNIT_YD":
                return value * 0.9144f;
            case "UNIT_KM":
                return value * 1000.f;
            case "UNIT_MI":
                return value * 1609.34f;
            default:
                return 0;
        }
    }

    /**
     * Formats a price in current currency with no cents
     *
     * @param amount number to format
     * @return amount formatted in current currency
     */
    public static String formatWholeAmount(int amount) {
        return formatDefaultCurrency((float) amount);
    }

    /**
     * formats the given amount in <b>current currency</b> and locale with no fraction digits
     *
     * @param amount to format
     * @return string representation with no cents
     */
    public static String formatDefaultCurrency(Float amount) {
        return formatWholeCurrency(amount, AppPrefs.getCurrency(), AppPrefs.getLocale());
    }

    private static String formatWholeCurrency(Float amount, Currency currency, Locale locale) {
        if (amount == null) {
            return "";
        }

        final NumberFormat currencyFormat = currencyFormatFor(currency, locale);
        currencyFormat.setMaximumFractionDigits(0);
        return currencyFormat.format(amount);
    }

    public static String formatCurrencyWithCode(float amount, String currencyCode) {
        if (currencyCode == null || currencyCode.isEmpty()) {
            return formatCurrency(amount);
        } else {
            // An unknown currency code makes Currency.getInstance throw IllegalArgumentException.
            return formatCurrencyDecimal(amount, Currency.getInstance(currencyCode), AppPrefs.getLocale());
        }
    }

    /**
     * formats the given price using current currency
     *
     * @param amount to format
     * @return string representation with 2 decimal digits
     */
    public static String formatCurrency(Float amount) {
        return formatCurrencyDecimal(amount, AppPrefs.getCurrency(), AppPrefs.getLocale());
    }

    public static String formatCurrencyDecimal(Float amount, Currency currency, Locale locale) {
        if (amount == null) {
            return "";
        }

        final NumberFormat format = currencyFormatFor(currency, locale);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    public static String formatLongDate(Date date) {
        if (date == null) {
            return "";
        }

        return longLocalDate.format(date);
    }

    public static String formatDayMonthYear(Date date) {
        if (date == null) {
            return "";
        }

        return dayMonthYear.format(date);
    }

    public static String formatShortDate(Date date) {
        if (date == null) {
            return "";
        }

        return mediumDate.format(date);
    }

    public static String formatSearchSummary(Context context, SearchQuery query) {
        String guestStr = formatGuests(context, query);

        if (query != null && query.fromDate != null && query.toDate != null) {
            String fromDate = longLocalDate.format(query.fromDate);
            String toDate = longLocalDate.format(query.toDate);

            return guestStr != null
                    ? String.format("%s \u2014 %s, %s", fromDate, toDate, guestStr)
                    : String.format("%s \u2014 %s", fromDate, toDate);
        }

        return guestStr == null ? "" : guestStr;
    }

    /**
     * e.g.: 12. Mar — 23. Apr, 2018
     *
     * @param startOfStay a date
     * @param endOfStay   a date
     * @return formatted String
     */
    public static String formatDayMonthRange(Date startOfStay, Date endOfStay) {
        if (startOfStay == null || endOfStay == null) {
            return "";
        }

        return String.format("%s \u2014 %s",
                dayMonth.format(startOfStay),
                longDate.format(endOfStay));
    }

    public static String formatFullNumericDate(Date date) {
        return date == null ? "" : fullNumericDate.format(date);
    }

    /**
     * @param distanceValue a distance in meters
     */
    private static String formatDistanceImperial(int distanceValue) {
        float res;
        String suffix = "yd";
        // The meters are converted to yards first, then rounded down: to tens under 100 and to
        // fifties under 1000.
        int yards = (int) (distanceValue * 1.09361f);
        if (yards < 0) {
            res = 0.f;
        } else if (yards < 100) {
            // Integer division rounds down. Example: 87 yards shows as 80.
            res = ((yards / 10) * 10);
        } else if (yards < 1000) {
            res = ((yards / 50) * 50);
        } else {
            suffix = "mi.";
            // From 1000 yards up the output is in miles from the meter value with one decimal.
            // Example: 1609 m gives "1.0 mi.".
            res = (distanceValue / 1609.34f);

            return String.format("%s %s", String.format("%.1f", res), suffix);
        }

        return String.format("%s %s", NumberFormat.getInstance().format(res), suffix);
    }

    private static String formatDistanceMetric(int distanceValue) {
        float res;
        String suffix = "m";
        if (distanceValue < 0) {
            res = 0.f;
        } else if (distanceValue < 100) {
            res = ((distanceValue / 10) * 10);
        } else if (distanceValue < 1000) {
            res = ((distanceValue / 50) * 50);
        } else {
            suffix = "km";
            // Kilometres are cut down to one decimal. Example: 1560 m gives 15 / 10 = 1.5 km.
            res = (distanceValue / 100) / (10f);
        }

        return String.format("%s %s", NumberFormat.getInstance().format(res), suffix);
    }

    /**
     * Formats a distance in metres for display in the app
     *
     * @param distanceValue a distance in metres
     * @return a short string representation in km or metres, or in miles or yards for imperial units
     */
    public static String formatDistance(int distanceValue) {
        return metricUnits ? formatDistanceMetric(distanceValue) : formatDistanceImperial(distanceValue);
    }

    /**
     * @param travelTime encapsulates routes, legs and steps
     *
     * @return a short string representation of the first leg's distance; empty string instead
     */
    public static String formatTravelDistance(TravelTime travelTime) {
        if (travelTime == null || travelTime.routes == null || travelTime.routes.size() == 0) {
            return "";
        }

        // Only the routes list is checked; an empty legs list throws here.
        return formatDistance(travelTime.routes.get(0).legs.get(0).distance.value);
    }

    /**
     * Formats the walking distance if the walk takes less than 30 minutes, the driving distance otherwise
     */
    public static String formatBestDistance(TravelTime travelByFoot, TravelTime travelByCar) {
        if (travelByFoot == null || travelByCar == null) {
            return "";
        }

        return LinkAndTravelUtils.getFirstLegDuration(travelByFoot) < 60 * 30 ? formatTravelDistance(travelByFoot) : formatTravelDistance(travelByCar);
    }

    public static String formatDayMonthRangeSpaced(Date startOfStay, Date endOfStay) {
        if (startOfStay == null || endOfStay == null) {
            return null;
        }

        return dayMonth.format(startOfStay) + " \u2014 " + dayMonth.format(endOfStay);
    }

    /**
     * Returns the count computed by {@link SearchQueryUtils#countActiveFilters} as a string
     *
     * @param mSearchData the search query
     * @return the count as a string
     */
    public static String formatTotalGuests(SearchQuery mSearchData) {
        // Despite its name, this method returns the active filter count, not the guest count.
        return Integer.toString(SearchQueryUtils.countActiveFilters(mSearchData));
    }

    public static String formatCityWithYear(String city, Date date) {
        final Calendar calendar = Calendar.getInstance();
        // A null date falls back to the current year.
        if (date != null) {
            calendar.setTime(date);
        }

        return city != null ? String.format("%s (%d)", extractCityName(city), calendar.get(Calendar.YEAR)) : Integer.toString(calendar.get(Calendar.YEAR));
    }

    public static String formatLongLocalDate(Date date) {
        if (date == null) {
            return "";
        }

        DateTimeFormatter dateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);
        // The date is converted in the system zone, so the printed day depends on the device
        // timezone.
        Instant date2 = Instant.ofEpochMilli(date.getTime());
        return date2.atZone(ZoneId.systemDefault()).toLocalDate().format(dateFormat);
    }

    /**
     * Formats a date range with the following format: {@code 01.03 – 29.03}.
     *
     * @return the formatted range, or an empty string if one of the dates is {@code null}
     */
    public static String formatShortDayMonthRange(Date from, Date to)  {
        if (from == null || to == null) {
            return "";
        }

        return String.format("%s \u2013 %s", shortDayMonth.format(from), shortDayMonth.format(to));
    }

    /**
     * Returns a {@link Spanned} from the given string resource.
     * The resource will be HTML formatted using {@link #fromHtmlString(String)}.
     */
    public static Spanned getSpannedString(Context context, int resourceId) {
        String rawCancellationPolicy = context.getString(resourceId);
        return fromHtmlString(rawCancellationPolicy);
    }
}
