/*
 * Cast target in BaseFaqActivity.inject for FaqActivity field injection.
 */
package com.brarivia.brarivia.ui.profile;

public interface FaqActivityInjector {
    void injectFaqActivity(FaqActivity activity);
}
