package app.search.theme

import api.ThemeApi
import app.language.LanguageManager
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import vp.t_2

class ThemesRepository(
    private val themesApi: ThemeApi,
    private val languageManager: LanguageManager
) {

    /**
     * The locale tag is sent so content comes back in the user's language.
     */
    fun getSkiThemes(): t_2<SkiThemeContent> =
        themesApi.getSkiTripTheme(languageManager.getLocale().toLanguageTag())
            .u { it.toSkiThemeContent() }

    /**
     * Flattens the returned list into single themes, drops the city trip one, maps each to a Theme
     * and collects them back into one list.
     */
    fun getThemes(abTests: String): t_2<List<Theme>> =
        themesApi.getThemes(true, languageManager.getLocale().toLanguageTag(), abTests)
            .q { it }
            // The city trip theme is left out of the list
            .w { theme -> theme.id != "city_trip" }
            .I { theme -> theme.toTheme() }
            .Y()
}
