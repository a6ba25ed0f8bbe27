package app.profile;

import ko.KeyUtils;

import yr.KeyProvider;

public final class ImpressionsTrackerNameProvider implements KeyProvider {
	
	/**
	 * Passes the class name through KeyUtils.d and returns that as the key.
	 */
	public static String provide() {
		return KeyUtils.d(ImpressionsTrackerNameHolder.getImpressionsTrackerName());
	}
}
