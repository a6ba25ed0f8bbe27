/*
 * Static helpers for app-wide settings, in two groups. The deprecated locale, currency and domain
 * getters delegate to sources that must first be installed through the matching set...Source
 * methods. Every other method reads or writes one typed key in the app's private SharedPreferences
 * file named after the package, each with its own default when the key is absent. Writes go
 * through apply, so later reads see the new value straight away and disk errors are not reported
 * to the caller.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarivia.brarivia.model.Domain;

import config.Config;
import config.DomainManager;
import config.LanguageManager;

import java.util.Currency;
import java.util.Date;
import java.util.Locale;

@Deprecated
public class AppPrefs {

    /**
     * Null until the matching setter runs; the getters dereference these without a check, so
     * calling one first throws NullPointerException.
     */
    private static DomainManager domainSource;
    private static LanguageManager localeSource;
    private static Config currencySource;

    private static boolean readBoolean(Context context, String key, boolean defaultValue) {
        // Each helper opens the same file, named by the package name, in private mode.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    @Deprecated
    public static Currency getCurrency() {
        return currencySource.getCurrent().getCurrency();
    }

    @Deprecated
    public static Domain getDomain() {
        return domainSource.getDomain();
    }

    @Deprecated
    public static Domain getCurrentDomain() {
        return domainSource.getCurrentDomain();
    }

    private static int readInt(Context context, String key, int defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    @Deprecated
    public static Locale getLocale() {
        return localeSource.getLocale();
    }

    private static long readLong(Context context, String key, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }

    public static int getSearchesCount(Context context) {
        // Zero until incrementSearchesCount has run at least once.
        return readInt(context, "searchesCount", 0);
    }

    public static int getSessions(Context context) {
        return readInt(context, "sessions", 0);
    }

    private static String readString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static String getWebTripUuid(Context context) {
        // Null when no uuid has been stored.
        return readString(context, "webTripUuid", null);
    }

    public static int getTotalLikeCount(Context context) {
        return readInt(context, "totalLikeCount", 0);
    }

    public static void incrementSearchesCount(Context context) {
        // Reads the stored count and writes it plus one; a missing key reads as 0, so the first
        // call stores 1, and a stored 4 becomes 5.
        writeInt(context, "searchesCount", getSearchesCount(context) + 1);
    }

    public static boolean isGoogleAdvertisingVerified(Context context) {
        return readBoolean(context, "googleAdvertisingVerified", false);
    }

    public static void setGoogleAdvertisingVerified(Context context) {
        // Only ever stores true; no method here sets it back to false.
        writeBoolean(context, "googleAdvertisingVerified", true);
    }

    private static void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, without
        // returning a success result.
        editor.apply();
    }

    private static void writeInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static void writeLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setLastNps(Context context) {
        // Stores the current time in milliseconds since the epoch; wasNpsShown treats any positive
        // value as shown.
        writeLong(context, "lastNps", new Date().getTime());
    }

    public static void setSessions(Context context, int value) {
        writeInt(context, "sessions", value);
    }

    public static void setShowRateApp(Context context, boolean value) {
        writeBoolean(context, "showRateApp", value);
    }

    private static void writeString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setWebTripUuid(Context context, String value) {
        writeString(context, "webTripUuid", value);
    }

    public static void setTotalLikeCount(Context context, int value) {
        writeInt(context, "totalLikeCount", value);
    }

    public static boolean wasNpsShown(Context context) {
        // An absent key reads as 0, so this is false until setLastNps has run.
        return readLong(context, "lastNps", 0) > 0;
    }

    public static boolean shouldShowRateApp(Context context) {
        // Defaults to true, so the prompt counts as wanted until setShowRateApp(false) is called.
        return readBoolean(context, "showRateApp", true);
    }

    public static void clearInviteEdu(Context context) {
        // Stores false explicitly rather than removing the key.
        writeBoolean(context, "inviteEdu", false);
    }

    @Deprecated
    public static void setCurrencySource(
            Config src) {
        // Replaces any earlier source; the last caller wins for all later getCurrency calls.
        currencySource = src;
    }

    @Deprecated
    public static void setDomainSource(DomainManager src) {
        domainSource = src;
    }

    @Deprecated
    public static void setLocaleSource(LanguageManager src) {
        localeSource = src;
    }
}
