/*
 * Connects an ExpandedSheetDialog subclass to Hilt; inject treats the instance as an
 * AccountsBottomSheetV2. On attach, the host context is wrapped once. The Activity overload first
 * checks that the fragment is not being attached to a different activity. The fields are then
 * injected once through a LoginFragmentInjector taken from the lazily built
 * FragmentComponentManager. getContext returns that cached wrapper and the cloned layout inflater
 * wraps the inflater, so lookups made through either reach this fragment's component. The default
 * ViewModel factory goes through the component as well.
 */
package com.brarivia.brarivia.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.dialog.ExpandedSheetDialog;

public abstract class LoginFragmentHiltBase extends ExpandedSheetDialog implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Read from FragmentGetContextFix when the wrapper is built; while false, getContext returns
   * null whenever the fragment has no host context.
   */
  private boolean disableGetContext;

  private boolean injected = false;

  /**
   * Stays null until the first attach; after that the same wrapper is returned by getContext and
   * compared against the activity on a later Activity attach.
   */
  private ContextWrapper componentContext;

  /**
   * Injects the member fields of this fragment once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment(UnsafeCasts.<AccountsBottomSheetV2>unsafeCast(this));
    }
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and later calls keep it, which is what lets
    // onAttach(Activity) notice a different activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through this clone makes views built for the fragment resolve dependencies from
    // its component instead of the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Example: the wrapper was made for activity A and the fragment is now attached to B, so
    // findActivity returns A, A != B, and checkState throws IllegalStateException. On the first
    // attach the wrapper is null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag still has its default false, so null
    // is returned instead of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // Unlike the Activity overload, this path makes no activity comparison; the guards in
    // initializeComponentContext and inject turn a repeat call into a no-op.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager componentManager() {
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
