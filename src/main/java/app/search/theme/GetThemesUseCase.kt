/*
 * Forwards abTests to ThemesRepository.getThemes and returns its Single unchanged, adding no
 * scheduling.
 */
package app.search.theme

import com.brarivia.brarivia.data.domain.theme.Theme
import io.reactivex.Single

class GetThemesUseCase(private val themesRepository: ThemesRepository) {

    fun getThemes(abTests: String): Single<List<Theme>> = themesRepository.getThemes(abTests)
}
