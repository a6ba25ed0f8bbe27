package com.brarivia.brarivia.ui.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jo.e_2;

/**
 * Base for FaqActivity: owns its component manager and injects the activity once a context is
 * available.
 */
abstract class BaseFaqActivity extends BaseActivity
    implements jo.c_2 {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  BaseFaqActivity() {
    registerInjectionListener();
  }

  // Injects this activity as soon as a context is available.
  private void registerInjectionListener() {
    C(
        new d.b_2() {
          @Override
          public void a(Context context) {
            inject();
          }
        });
  }

  protected void inject() {
    // The flag keeps injection to one run even if the listener fires again.
    if (!injected) {
      injected = true;
      ((FaqActivityInjector) c()).injectFaqActivity((FaqActivity) e_2.a(this));
    }
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public ViewModelProvider.Factory i() {
    return go.a_2.a(
        this, super.i());
  }

  // Created lazily with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    // The volatile field plus a second check under the lock ensure only one manager is created
    // across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
