/*
 * Resolves the language on every call from three sources in turn: the "language" key in the file
 * DomainManager also uses, the device's first locale, and the current domain's language.
 * saveLanguage stores the constant's name, and getLanguage matches that name against constant
 * names. Nothing is cached, so a saved choice or a domain change shows on the next call.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app language: the one saved by the user, else the device's when the app has it, else the
 * current website's. The locale joins it with the website's country, e.g. de-AT.
 */
public class LanguageManager {

    private static final String KEY = "language";

    private final Context context;
    private final SharedPreferences prefs;
    private final DomainManager domainManager;

    public LanguageManager(Context context, DomainManager domainManager) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.domainManager = domainManager;
    }

    public SelectionResult getLanguage() {
        // null means the user never chose, and only then is the device language tried.
        String saved = prefs.getString(KEY, null);
        String device = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        for (SelectionResult language : SelectionResult.values()) {
            // A saved value is matched by name, the device language by code. A saved "Italian"
            // wins even on a German device. With nothing saved and a device language of "fr", no
            // code matches and the domain's language is used. A saved name that no constant has
            // also skips the device language.
            if (saved != null ? language.name().equals(saved) : language.getCode().equals(device)) {
                return language;
            }
        }
        return domainManager.getActiveLanguage();
    }

    public SelectionResult currentLanguage() {
        return getLanguage();
    }

    public SelectionResult getCurrentLanguage() {
        return getLanguage();
    }

    public Locale getLocale() {
        return new Locale(getLanguage().getCode(), domainManager.getDomain().getRegion());
    }

    public Locale currentLocale() {
        return getLocale();
    }

    public Locale getCurrentLocale() {
        return getLocale();
    }

    public List<SelectionResult> getSupportedLanguages() {
        return Arrays.asList(SelectionResult.values());
    }

    public void saveLanguage(SelectionResult language) {
        // The value is stored by constant name, so renaming a constant makes earlier saved choices
        // match nothing.
        prefs.edit().putString(KEY, language.name()).apply();
    }
}
