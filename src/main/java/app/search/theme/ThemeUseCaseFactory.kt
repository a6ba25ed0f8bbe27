/*
 * Builds a GetThemesUseCase around the given themes repository.
 */
package app.search.theme

internal object ThemeUseCaseFactory {
    fun create(themesRepository: ThemesRepository): GetThemesUseCase =
        GetThemesUseCase(themesRepository)
}
