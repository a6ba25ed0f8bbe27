package com.brarivia.brarivia.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.v0_2;

import do_.a_2;

import ui.dialog.FullSizeSheetDialog;

/**
 * Hilt-style base for a full-size sheet dialog; wraps the context and injects it as
 * FilterBottomSheet.
 */
public abstract class SearchFragmentBase extends FullSizeSheetDialog implements jo.c_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is created once; hasBaseContext records whether a base context existed at that
      // moment.
      contextWrapper = dagger.hilt.android.internal.managers.f_2.b(super.x(), this);
      hasBaseContext = a_2.a(super.x());
    }
  }

  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchFragmentComponent) c()).inject2((FilterBottomSheet) jo.e_2.a(this));
    }
  }

  @Override
  public LayoutInflater K0(Bundle bundle) {
    LayoutInflater localInflater = super.K0(bundle);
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

  @Override
  public void v0(Activity activity) {
    super.v0(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must use the same activity; a retained fragment moved to a new activity
    // fails this check.
    jo.d_2.c(wrapper == null || dagger.hilt.android.internal.managers.f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context x() {
    // Returns null only before first attach; after that it returns the wrapper even once detached.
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
}
