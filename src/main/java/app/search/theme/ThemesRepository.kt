/*
 * Fetches themes from ThemeApi using the current locale's language tag and maps the response
 * models to domain types. Ski content is mapped as one object, while the theme list is handled one
 * item at a time and then collected back into a list.
 */
package app.search.theme

import api.ThemeApi
import config.LanguageManager
import com.brarivia.brarivia.data.domain.theme.Theme
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import io.reactivex.Single

class ThemesRepository(
    private val themesApi: ThemeApi,
    private val languageManager: LanguageManager
) {

    fun getSkiThemes(): Single<SkiThemeContent> =
        themesApi.getSkiThemeContent(languageManager.getLocale().toLanguageTag())
            .map { it.toSkiThemeContent() }

    /**
     * Flattening lets each theme be filtered and mapped on its own. If every item is filtered out,
     * toList emits an empty list.
     */
    fun getThemes(abTests: String): Single<List<Theme>> =
        themesApi.getThemes(true, languageManager.getLocale().toLanguageTag(), abTests)
            .flattenAsFlowable { it }
            // The city trip theme is left out of the list
            .filter { theme -> theme.id != "city_trip" }
            .map { theme -> theme.toTheme() }
            .toList()
}
