/*
 * Each constant carries one website's id, region code, region id, language and currency, and
 * builds its hostname from the region code. Through Domain, the id, region and hostname overrides
 * are what code holding a Domain sees.
 */
package config

import com.brarivia.brarivia.model.Domain

/**
 * The country websites; each has its own hostname, home region, language and currency.
 */
enum class CalendarSelection(
    override val id: Int,
    override val region: String,
    private val regionId: Int,
    val language: SelectionResult,
    val currency: SettingsBindingBase,
) : Domain {
    Germany(1, "DE", 166, SelectionResult.German, SettingsBindingBase.EUR),
    Austria(2, "AT", 147, SelectionResult.German, SettingsBindingBase.EUR),
    Italy(3, "IT", 281, SelectionResult.Italian, SettingsBindingBase.EUR),
    Spain(4, "ES", 294, SelectionResult.Spanish, SettingsBindingBase.EUR),
    UnitedKingdom(5, "GB", 25129, SelectionResult.English, SettingsBindingBase.GBP),
    UnitedStates(6, "US", 29295, SelectionResult.English, SettingsBindingBase.USD);

    /**
     * Recomputed on each access from the lower-cased region; for example, UnitedKingdom's "GB"
     * becomes the label "gb".
     */
    override val hostname: String
        get() = "https://${getSlug()}.travel-site.example"

    /** The first label of the website's host. */
    fun getSlug(): String = region.lowercase()

    /**
     * regionId is private in the constructor and is exposed only through this getter.
     */
    fun getRegionId(): Int = regionId
}
