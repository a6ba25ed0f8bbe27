/*
 * Gives FaqActivity its dependencies. A listener registered in the constructor calls inject once a
 * context exists. inject casts the lazily created activity component to FaqActivityInjector and
 * hands it this instance, cast to FaqActivity. The default ViewModel factory is wrapped through
 * the same component. componentManager is created once under componentLock and then read without
 * locking.
 */
package com.brarivia.brarivia.ui.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class BaseFaqActivity extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that the unlocked null check never sees a partly constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Stays true after the first injection, so later context callbacks do nothing.
   */
  private boolean injected = false;

  BaseFaqActivity() {
    // Must run in the constructor, because context availability is dispatched during onCreate.
    registerInjectionListener();
  }

  // Injects this activity as soon as a context is available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    if (!injected) {
      // Flag flips before injecting, so a nested call during injection cannot inject twice.
      injected = true;
      ((FaqActivityInjector) generatedComponent()).injectFaqActivity((FaqActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which remains the fallback for ViewModels the Hilt factory
    // does not handle.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, from getComponentManager inside the lock; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
