/*
 * Returns a fixed, fully qualified class name string for the impressions tracker.
 */
package app.profile;

public final class ImpressionsTrackerNameHolder {
	
	public static String getImpressionsTrackerName() {
		return "com.brarivia.brarivia.ui.searchresult.ImpressionsTracker";
	}
}
