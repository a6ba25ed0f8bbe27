/*
 * Member-injection entry point that the generated component is cast to.
 */
package com.brarivia.brarivia.ui.trip.input.renametrip;

public interface RenameTripActivityInjector {
    void injectRenameTripActivity(RenameTripActivity renameTripActivity);
}
