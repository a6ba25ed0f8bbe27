package app.ui.home;

import ko.KeyUtils;

import yr.KeyProvider;

public final class HomeViewModelNameProvider implements KeyProvider {
	
	/**
	 * Passes the class name through KeyUtils.d and returns that as the key.
	 */
	public static String provide() {
		return KeyUtils.d(HomeViewModelNameHolder.getHomeViewModelName());
	}
}
