package app.search.theme

import com.brarivia.brarivia.data.domain.theme.Theme
import vp.t_2

class GetThemesUseCase(private val themesRepository: ThemesRepository) {

    /**
     * The abTests string is passed through unchanged to the repository.
     */
    fun getThemes(abTests: String): t_2<List<Theme>> = themesRepository.getThemes(abTests)
}
