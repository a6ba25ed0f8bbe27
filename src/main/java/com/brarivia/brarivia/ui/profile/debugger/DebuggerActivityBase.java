/*
 * Gives DeveloperConsoleActivity Hilt field injection: a listener registered at construction
 * injects the activity once its context is available, through a lazily built
 * ActivityComponentManager that also backs generatedComponent(). The default view-model factory is
 * wrapped so view models are created through Hilt.
 */
package com.brarivia.brarivia.ui.profile.debugger;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseActivity;

public abstract class DebuggerActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private boolean injected = false;

  DebuggerActivityBase() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // The flag limits injection to one run even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((DeveloperConsoleActivityInjector) generatedComponent()).injectDeveloperConsoleActivity((DeveloperConsoleActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked locking: the outer test skips the lock once the manager is built, and the
    // inner test stops two racing callers from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }
}
