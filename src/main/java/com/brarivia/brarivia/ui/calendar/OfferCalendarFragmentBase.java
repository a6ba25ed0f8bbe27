/*
 * Hilt plumbing for the calendar fragment: on attach it wraps the host context, builds the
 * fragment's component manager on first use and injects the fragment once through
 * CalendarInjector. getContext and the layout inflater both hand out wrapped contexts, so views
 * and lookups resolve against the fragment's component. The Activity overload of onAttach rejects
 * reattaching to a different activity, and view models come from Hilt's fragment factory.
 */
package com.brarivia.brarivia.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of OfferCalendarFragment: injects it once on attach and hands its view model to Hilt's
 * factory.
 */
public abstract class OfferCalendarFragmentBase extends Fragment implements GeneratedComponentManager {
  /**
   * Created lazily by ensureContextWrapper and then kept; onAttach compares the activity it wraps
   * against the newly attached one.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper after
   * the host context is gone.
   */
  private boolean contextFixDisabled;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper so views inflated from this fragment's layouts see
    // the fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked so only one manager is built even if several threads ask at once; the volatile
   * field makes the finished object visible to them.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before the inject call, so when both onAttach overloads run in one attach the
   * fragment is still injected only once.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((CalendarInjector) generatedComponent()).inject((OfferCalendarFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach (no wrapper yet) or when the same activity comes back; a retained
    // fragment attached to a new activity fails here.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // After detach the host context is null: with the fix enabled this returns null, otherwise the
    // earlier wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
