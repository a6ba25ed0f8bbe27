/*
 * Sets up Hilt injection for a bottom-sheet dialog fragment through a fragment component manager.
 * Either onAttach wraps the context once, checks that the activity has not changed, and then
 * injects the fragment through FragmentInjector once. getContext and the layout inflater both hand
 * out wrapped contexts. The component manager is created lazily under a lock shared by all
 * callers.
 */
package nps.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.dialog.ExpandedSheetDialog;

public abstract class BaseSheetFragment extends ExpandedSheetDialog implements GeneratedComponentManager {
  private ContextWrapper hiltContext;
  private boolean disableGetContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * The wrapper is built only on the first call, so the context seen at the first attach is the
   * one kept afterwards.
   */
  private void ensureContext() {
  if (hiltContext == null) {
  hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
  disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The flag is set before injecting, so a second attach does not inject again; the cast requires
   * this fragment to be an NpsBottomSheet.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      FragmentInjector fragmentInjector = ((FragmentInjector) generatedComponent());
      fragmentInjector.injectFragment(((NpsBottomSheet) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
      LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
      return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment attached to a new activity would keep a wrapper for the old one, so this
    // check throws instead.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  this.ensureContext();
    this.injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
        return null;
    }
  this.ensureContext();
  return this.hiltContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContext();
    this.injectIfNeeded();
  }

  public final FragmentComponentManager getComponentManager() {
  // Double-checked locking: the volatile field makes the new manager visible to other threads, and
  // the second null check stops two threads from each creating one.
  if (componentManager == null) {
  synchronized (componentLock) {
  if (componentManager == null) {
  componentManager = createComponentManager();
      }
    }
  }
  return this.componentManager;
  }
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
