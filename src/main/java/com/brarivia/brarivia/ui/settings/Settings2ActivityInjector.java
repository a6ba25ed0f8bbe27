/*
 * Member-injection entry point that the generated component is cast to.
 */
package com.brarivia.brarivia.ui.settings;

public interface Settings2ActivityInjector {
    void injectSettings2Activity(Settings2Activity settings2Activity);
}
