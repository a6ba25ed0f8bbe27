/*
 * Adds Hilt injection to a full-size sheet dialog fragment. On attach it wraps the host context in
 * a Hilt context wrapper, then injects once through SearchFragmentComponent.inject2, treating this
 * instance as a FilterBottomSheet. The component comes from a lazily built
 * FragmentComponentManager. The layout inflater and getContext both use the wrapper, and Hilt
 * wraps the default view-model factory.
 */
package com.brarivia.brarivia.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.dialog.FullSizeSheetDialog;

public abstract class SearchFragmentBase extends FullSizeSheetDialog implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * Built once from the first attached context. hasBaseContext records whether the get-context fix
   * is disabled, and that decides what getContext returns after detach.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    // Both onAttach overloads call this, and the flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((SearchFragmentComponent) generatedComponent()).inject2((FilterBottomSheet) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // Inflated views get the wrapped context, so they can reach this fragment's Hilt component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach must be to the same activity as the wrapper's, or checkState throws.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null and this returns null. If the fix is disabled, the
    // stale wrapper is returned instead.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
