/*
 * Hook that ApplicationBase.injectIfNeeded calls on the component for HoliApplication.
 */
package com.brarivia.brarivia;

public interface ApplicationInjector {
  void injectApplication(HoliApplication application);
}
