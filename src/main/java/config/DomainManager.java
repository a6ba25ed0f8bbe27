/*
 * Persists the selected CalendarSelection as its int id under "domainId" and maps it back to a
 * constant on every read, so nothing is cached in memory. saveDomain writes with apply. The
 * listener registered in the constructor turns each change of that key, from this or any other
 * instance, into a DomainEvent for every added Listener. The many getters all return getDomain's
 * result; only fallbackDomain and getDomainById work differently.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current country website, kept in the app's main preference file. Every instance hears a
 * change saved by any other, since they share that file.
 */
public class DomainManager {

    public interface Listener {
        void onDomainChanged(DomainEvent event);
    }

    private static final String KEY = "domainId";

    private final SharedPreferences prefs;
    /**
     * Copy-on-write lets the loop in prefsListener run while a listener is being added, at the
     * cost of copying the list on each add.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    // Held here because SharedPreferences keeps its listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = (p, key) -> {
        // LanguageManager's "language" key lives in the same file, so changes to other keys also
        // reach this callback and are ignored here.
        if (KEY.equals(key)) {
            DomainEvent event = new DomainEvent(getDomain());
            for (Listener listener : listeners) {
                listener.onDomainChanged(event);
            }
        }
    };

    public DomainManager(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    public CalendarSelection getDomain() {
        // A stored id that no constant has, or a missing key read as 0 when no constant uses 0,
        // gives null here and so Germany.
        CalendarSelection saved = getDomainById(prefs.getInt(KEY, 0));
        return saved != null ? saved : fallbackDomain();
    }

    public CalendarSelection getCurrentDomain() {
        return getDomain();
    }

    public CalendarSelection currentDomain() {
        return getDomain();
    }

    public CalendarSelection getCurrent() {
        return getDomain();
    }

    public CalendarSelection getCurrentUser() {
        return getDomain();
    }

    public CalendarSelection getDomainConfig() {
        return getDomain();
    }

    public CalendarSelection getSelectedDomain() {
        return getDomain();
    }

    public CalendarSelection primaryDomain() {
        return getDomain();
    }

    public CalendarSelection fallbackDomain() {
        return CalendarSelection.Germany;
    }

    public List<CalendarSelection> getSupportedDomains() {
        return Arrays.asList(CalendarSelection.values());
    }

    @Nullable
    public CalendarSelection getDomainById(int id) {
        for (CalendarSelection domain : CalendarSelection.values()) {
            if (domain.getId() == id) {
                return domain;
            }
        }
        return null;
    }

    public SelectionResult getActiveLanguage() {
        return getDomain().getLanguage();
    }

    public void saveDomain(CalendarSelection domain) {
        // domain must not be null, since its id is read; apply updates the in-memory value at
        // once, so getDomain sees it right away.
        prefs.edit().putInt(KEY, domain.getId()).apply();
    }

    public void setCurrentDomain(CalendarSelection domain) {
        saveDomain(domain);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }
}
