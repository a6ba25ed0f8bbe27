/*
 * Application base that builds the app-wide Dagger component lazily through an
 * ApplicationComponentManager. At the start of onCreate it injects HoliApplication's fields from
 * that component, once. generatedComponent() is the single route to the component. injectIfNeeded
 * casts that component to ApplicationInjector and this object to HoliApplication, so both types
 * must hold at runtime.
 */
package com.brarivia.brarivia;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

abstract class ApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Set before injecting, so a second call to injectIfNeeded, from onCreate or from a subclass,
   * does nothing.
   */
  private boolean isInjected = false;
  /**
   * The supplier runs only when the manager first needs the component. It wires
   * ApplicationContextModule to this application so that bindings can use it as their Context.
   */
  private final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerAppComponent.builder()
                      .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(ApplicationBase.this))
                      .build();
            }
          });

  public final ApplicationComponentManager getComponentManager() {
    return componentManager;
  }

  /** Injects the application once through the generated component. */
  protected void injectIfNeeded() {
    if (!isInjected) {
      isInjected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((HoliApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so injected fields are already set when any subclass
    // code following its super call runs.
    injectIfNeeded();
    super.onCreate();
  }
}
