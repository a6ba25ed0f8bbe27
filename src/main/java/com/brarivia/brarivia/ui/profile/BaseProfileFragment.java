/*
 * Gives ProfileFragment its dependencies, injecting through the fragment component cast to
 * ProfileDetailsFragmentInjector. Each onAttach overload first wraps the host context once, then
 * calls inject. The same wrapper is what getContext hands out. onGetLayoutInflater clones the
 * inflater around a fresh wrapper, so views and ViewModels draw on this fragment's component.
 * componentManager is created lazily under componentLock and shared by generatedComponent and the
 * ViewModel factory. initContext assigns contextWrapper and injectedContext together.
 */
package com.brarivia.brarivia.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseProfileFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the unlocked read in getComponentManager sees a complete manager or null.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Once true, inject does nothing, so attaching through both overloads injects once.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;
  /**
   * Captured once; decides whether getContext may return the wrapper after the host context is
   * null.
   */
  private boolean injectedContext;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the parent inflater intact while binding inflated views to this fragment's
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
    // Only reached through getComponentManager under the lock, so one manager per fragment.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flag is set first, so a nested inject call made during injection returns.
      injected = true;
      ((ProfileDetailsFragmentInjector) generatedComponent()).injectProfileDetailsFragment((ProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Wraps the host context once, on first need.
  private void initContext() {
    if (contextWrapper == null) {
      // super.getContext is needed here; the overridden getContext calls initContext and would
      // loop.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    ContextWrapper contextWrapper = this.contextWrapper;
    // Checked against the old wrapper before initContext. The first attach has none and passes; a
    // later attach must come from the same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();
    // Context is wrapped before injecting, so getContext returns the wrapper if injection asks for
    // it.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    // A second pass for the same attach changes nothing, since the wrapper exists and the injected
    // flag is set.
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while no host context exists, unless the flag captured in initContext was true;
    // in that case the stored wrapper is returned.
    if (super.getContext() == null && !injectedContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }
}
