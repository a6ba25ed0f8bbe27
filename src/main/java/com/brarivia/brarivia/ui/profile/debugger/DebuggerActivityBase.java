package com.brarivia.brarivia.ui.profile.debugger;

import android.content.Context;

import androidx.lifecycle.v0_2;

import com.brarivia.brarivia.ui.BaseActivity;

/**
 * Base for the developer console activity that builds its component lazily and injects before
 * first use.
 */
public abstract class DebuggerActivityBase extends BaseActivity implements jo.c_2 {
  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  /**
   * Guards inject() so that a second context callback cannot inject the fields twice.
   */
  private boolean injected = false;

  DebuggerActivityBase() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    // Injection runs from a context-available callback registered in the constructor, so it
    // happens before the subclass reads its fields.
    C(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeveloperConsoleActivityInjector) c()).injectDeveloperConsoleActivity((DeveloperConsoleActivity) jo.e_2.a(this));
    }
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public v0_2.b_2 i() {
    return go.a_2.a(this, super.i());
  }

  /**
   * Double-checked lazy init: the volatile field plus the lock ensure that only one manager is
   * ever created.
   */
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }
}
