/*
 * Connects the fragment to Hilt injection. On attach it builds a component-aware context wrapper
 * once, rejects reattachment to a different activity, and injects itself once through a lazily
 * created component manager. getContext and the layout inflater hand out that wrapper. The default
 * view model factory is wrapped by Hilt's fragment factory.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {

    /** Guards the lazy creation of {@link #componentManager}. */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean injected = false;

    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Fix flag captured together with the wrapper; getContext uses it once the framework context
     * is null.
     */
    private boolean hiltContextAvailable;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a component-aware context, so they can reach Hilt components.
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

    public final FragmentComponentManager getComponentManager() {
        // The outer check skips the lock after creation; the inner check stops two threads from
        // creating two managers.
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

    /** Injects this fragment through the generated component, only on the first call. */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            Injector injector = (Injector) generatedComponent();
            // Assumes the runtime instance is an AutocompleteFragment, the only type Injector
            // accepts.
            AutocompleteFragment injectedFragment = (AutocompleteFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(injectedFragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True when no wrapper exists yet or the wrapper belongs to this activity; reattaching to
        // another activity fails the state check.
        boolean b = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        String errorMessage = "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.";
        Preconditions.checkState(b, errorMessage);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // With no framework context and the captured flag false, returns null rather than the
        // cached wrapper.
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated attaches do nothing more: ensureContext acts only while the wrapper is null,
        // and injectOnce acts only once.
        ensureContext();
        injectOnce();
    }
}
