/*
 * Cast target in BaseOnboardingActivity.inject for OnboardingActivity field injection.
 */
package com.brarivia.brarivia.ui.onboarding;

public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
