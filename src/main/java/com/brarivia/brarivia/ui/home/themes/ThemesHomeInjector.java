/*
 * A single inject method whose argument is the ThemeBaseHomeFragment instance receiving
 * dependencies.
 */
package com.brarivia.brarivia.ui.home.themes;

/** Implemented by the generated component; the Hilt base casts the component to this type to inject. */
public interface ThemesHomeInjector {
    void inject(ThemeBaseHomeFragment fragment);
}
