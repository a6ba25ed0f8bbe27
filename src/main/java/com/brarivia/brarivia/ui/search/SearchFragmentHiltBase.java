package com.brarivia.brarivia.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import com.brarivia.brarivia.ui.BaseFragment;

import do_.a_2;

/**
 * Hilt base for SearchFragment: lazy component, wrapped context and one-time injection on attach.
 */
abstract class SearchFragmentHiltBase extends BaseFragment implements jo.c_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.x(), this);
      hasBaseContext = a_2.a(super.x());
    }
  }

  @Override
  public LayoutInflater K0(Bundle bundle) {
    LayoutInflater localInflater = super.K0(bundle);
    // The inflater is cloned over the wrapped context so that inflated views see the fragment's
    // component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.d(localInflater, this));
  }

  @Override
  public final Object c() {
    return getComponentManager().c();
  }

  @Override
  public v0_2.b_2 i() {
    return go.a_2.b(this, super.i());
  }

  public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  protected void inject() {
    // Both attach callbacks call inject(); the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) c()).injectSearchFragment((SearchFragment) jo.e_2.a(this));
    }
  }

  @Override
  public void v0(Activity activity) {
    super.v0(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to a different activity, since the cached wrapper
    // would be stale.
    jo.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context x() {
    // Before the first attach, with no base context, returns null instead of creating a wrapper.
    if (super.x() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void x0(Context context) {
    super.x0(context);
    ensureContextWrapper();
    inject();
  }
}
