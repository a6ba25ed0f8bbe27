/*
 * Each constant's name is its ISO 4217 code, which getCurrency looks up; label is display text
 * only.
 */
package config

import java.util.Currency

/**
 * The currencies prices can be shown in.
 */
enum class SettingsBindingBase(val label: String) {
    EUR("Euro (€)"),
    USD("US Dollar ($)"),
    GBP("British Pound (£)"),
    CHF("Swiss Franc (CHF)"),
    PLN("Polish Złoty (zł)"),
    DKK("Danish Krone (kr)");

    fun getCurrency(): Currency = Currency.getInstance(name)

    fun displayName(): String = label
}
