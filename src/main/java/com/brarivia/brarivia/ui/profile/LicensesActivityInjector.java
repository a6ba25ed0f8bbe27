/*
 * Cast target in BaseLicensesActivity.inject for LicensesActivity field injection.
 */
package com.brarivia.brarivia.ui.profile;

public interface LicensesActivityInjector {
    void injectLicensesActivity(LicensesActivity activity);
}
