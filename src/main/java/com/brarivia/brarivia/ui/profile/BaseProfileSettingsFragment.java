package com.brarivia.brarivia.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import do_.a_2;

import jo.d_2;
import jo.e_2;

/**
 * Base for ProfileFragmentV2: wraps the host context and injects domainManager when it is
 * attached.
 */
public abstract class BaseProfileSettingsFragment extends BaseFragment implements jo.c_2 {
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private ContextWrapper contextWrapper;
  private boolean injectedContext;

  @Override
  public LayoutInflater K0(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.K0(savedInstanceState);
    // Inflated views get a context tied to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public ViewModelProvider.Factory i() {
    return go.a_2.b(
        this, super.i());
  }

  // Created lazily with double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Both attach overloads call inject; the flag keeps it to one run.
    if (!injected) {
      injected = true;
      ((ProfileSettingsFragmentInjector) c()).injectProfileSettingsFragment((ProfileFragmentV2) e_2.a(this));
    }
  }

  // Wraps the host context once, on first need.
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.x(), this);
      // Records whether the host context was itself wrapped, which decides what x() returns after
      // detach.
      injectedContext = a_2.a(super.x());
    }
  }

  @Override
  public void v0(Activity activity) {
    super.v0(activity);
    // A retained fragment must not be attached to a different activity.
    ContextWrapper contextWrapper = this.contextWrapper;
    d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    // The context must be wrapped before injection, since injection can use the wrapped context.
    inject();
  }

  @Override
  public void x0(Context context) {
    super.x0(context);
    initContext();
    inject();
  }

  @Override
  public Context x() {
    // Returns null only before attach when the host was not wrapped; otherwise it gives the
    // wrapper, even after detach.
    if (super.x() == null && !injectedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
}
