/*
 * Callback invoked with the theme a user picks.
 */
package app.search;

import com.brarivia.brarivia.data.domain.theme.Theme;

public interface ThemeCallback {
    void onThemeSelected(Theme theme);
}
