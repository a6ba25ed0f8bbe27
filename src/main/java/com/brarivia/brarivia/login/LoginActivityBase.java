/*
 * Base for the login activity that hooks Hilt member injection into the activity lifecycle. The
 * constructor registers a context listener, and once a context exists, inject gets a
 * LoginActivityInjector from the activity component and fills this object's fields as a
 * LoginActivity. That component comes from an ActivityComponentManager that componentManager
 * builds on first use and caches. The default ViewModel factory is also routed through the
 * component.
 */
package com.brarivia.brarivia.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.brarivia.brarivia.ui.BaseActivity;

public abstract class LoginActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Assigned at most once, under componentLock, but read without the lock; volatile makes the
   * assigned reference visible to threads that skip the synchronized block.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Set before the component is queried, so a second onContextAvailable callback does not fill the
   * fields again.
   */
  private boolean injected = false;

  LoginActivityBase() {
    this.initializeInjector();
  }

  // Injection runs as soon as the activity has a context.
  private void initializeInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Injects the member fields of this activity once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking so the component manager is created only once.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }
}
