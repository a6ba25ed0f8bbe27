/*
 * Builds a GetThemesUseCase from a ThemesRepository through ThemeUseCaseFactory.INSTANCE,
 * rejecting a null result via Dagger's check.
 */
package app.search.theme;

public abstract class ThemeRegionViewModelProvider implements javax.inject.Provider {

    public static GetThemesUseCase provide(ThemesRepository themesRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ThemeUseCaseFactory.INSTANCE.create(themesRepository));
    }
}
