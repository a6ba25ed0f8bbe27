/*
 * Sets up a Hilt fragment with a wrapped context, a component built on first use, and member
 * injection through BookingInjector.inject9. On attach, ensureContextWrapper caches the wrapper
 * first, then injectOnce reaches the component through getComponentManager. getContext and the
 * layout inflater both hand out wrapped contexts.
 */
package login.ui;

import com.brarivia.brarivia.login.ui.LoginFragmentV2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LoginFragmentV2: wraps its context and injects members once, on first attach.
 */
public abstract class BookingFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

  private ContextWrapper contextWrapper;

  /**
   * Stores the result of isFragmentGetContextFixDisabled. While it is false, getContext returns
   * null whenever the fragment has no host context. It stays false until the first wrapper is
   * built.
   */
  private boolean hiltContextChecked;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that wraps this fragment. A new wrapper is made on every
    // call; the cached contextWrapper is not reused.
    return baseLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Uses double-checked locking on the volatile field, so createComponentManager runs at most once
   * per instance, even across threads.
   */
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

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject9 runs, so a failed injection is never retried. The cast only
      // holds when the concrete fragment is a LoginFragmentV2.
      injected = true;
      ((BookingInjector) generatedComponent()).inject9(UnsafeCasts.<LoginFragmentV2>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // contextWrapper is never cleared. A later attach to a different activity therefore fails this
    // check rather than keeping the stale context.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hiltContextChecked) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) may forward to onAttach(Activity), so both overloads can run
    // for one attach. The null check and the injected flag turn the second pass into a no-op.
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
}
