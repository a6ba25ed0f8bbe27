/*
 * Returns a fixed, fully qualified class name string for the home view model.
 */
package app.ui.home;

public final class HomeViewModelNameHolder {
	
	public static String getHomeViewModelName() {
		return "com.brarivia.brarivia.ui.home.viewmodel.HomeViewModel";
	}
}
