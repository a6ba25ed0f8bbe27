/*
 * Resolves the display currency on each call. A saved name wins; otherwise DomainManager supplies
 * the current website's currency, so a user who never saved one follows domain changes. The value
 * is kept under "currency" in the shared package-named preferences file, and the one-line getters
 * are aliases of getCurrency.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * The currency prices are shown in: the one saved by the user, else the current website's.
 */
public class Config {

    private static final String KEY = "currency";

    private final SharedPreferences prefs;
    private final DomainManager domainManager;

    public Config(Context context, DomainManager domainManager) {
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.domainManager = domainManager;
    }

    public SettingsBindingBase getCurrency() {
        // A missing key, or a saved name matching no SettingsBindingBase constant, falls through
        // to the domain's currency. A saved "GBP" returns that constant whatever the website.
        String saved = prefs.getString(KEY, null);
        for (SettingsBindingBase currency : SettingsBindingBase.values()) {
            if (currency.name().equals(saved)) {
                return currency;
            }
        }
        return domainManager.getDomain().getCurrency();
    }

    public SettingsBindingBase currency() {
        return getCurrency();
    }

    public SettingsBindingBase currentCurrency() {
        return getCurrency();
    }

    public SettingsBindingBase getCurrent() {
        return getCurrency();
    }

    public SettingsBindingBase getCurrencyManager() {
        return getCurrency();
    }

    public List<SettingsBindingBase> getSupportedCurrencies() {
        // Arrays.asList returns a fixed-size list over a new array, so callers cannot add or
        // remove entries.
        return Arrays.asList(SettingsBindingBase.values());
    }

    public void saveCurrency(SettingsBindingBase currency) {
        // No one is notified; the next getCurrency call sees the change. Once a currency is saved,
        // the domain's currency is no longer consulted.
        prefs.edit().putString(KEY, currency.name()).apply();
    }
}
