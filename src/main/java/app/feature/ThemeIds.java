/*
 * Holds one fixed integer constant, appTheme, and nothing else.
 */
package app.feature;

public final class ThemeIds {
    public static final int appTheme = 2132017445;
}
