package com.brarivia.brarivia.ui;

public interface ActivityInjector {

    /**
     * Injects the members of {@link InstalledBottomBarActivity}.
     */
    void injectActivity(InstalledBottomBarActivity activity);
}
