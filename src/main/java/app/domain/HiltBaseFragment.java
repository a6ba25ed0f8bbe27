/*
 * Base fragment that adds Hilt injection to BaseFragment. On attach it wraps the host context and
 * injects the fragment once, through the component cast to FragmentInjector. getContext and
 * onGetLayoutInflater return wrapped contexts so that lookups reach the component. View models
 * come from Hilt's default factory, which wraps the inherited one. generatedComponent creates the
 * component manager on first use, so injection always has a component to work with.
 */
package app.domain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
  // Created lazily by getComponentManager().
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean contextChecked;
  private boolean injected = false;

  /**
   * The wrapper is built only once, from the first context seen, so later calls keep returning the
   * same wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
   * check inside the lock stops two racing threads from creating two managers.
   */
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

  /**
   * Creates a new component manager. This method can be overridden instead of {@link
   * #getComponentManager()}, if custom logic for creating the component manager is needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The flag is set before injecting, so a second attach, or a re-entrant call during injection,
   * does nothing.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject3((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // When not attached, this returns null unless the fix flag was read as disabled. In that case
    // it returns the wrapper made earlier.
    if (super.getContext() == null && !contextChecked) {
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
