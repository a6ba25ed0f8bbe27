/*
 * Member-injection entry point that the generated component is cast to.
 */
package com.brarivia.brarivia.ui.splash;

public interface StartActivityInjector {
    void injectStartActivity(StartActivity startActivity);
}
