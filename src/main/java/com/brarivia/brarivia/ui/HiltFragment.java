/*
 * Brings injection to fragments. On attach it wraps the host context in a wrapper tied to this
 * fragment, then has the subclass inject with the generated component, made by one lazily built
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapper instead of
 * the plain context, and view models get a factory wrapped around the default.
 */
package com.brarivia.brarivia.ui;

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

/**
 * Hilt base of a screen's fragment: injects it once on attach and hands its view models to Hilt's
 * factory.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once and kept; the precondition in onAttach(Activity) compares new hosts with the
     * activity it was first built from.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to it instead of the
        // activity's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        // Same double-checked lazy creation as in HiltActivity, under a private lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // Both attach callbacks call this, and one attach may run both, so the flag keeps
        // injection to once.
        if (!injected) {
            injected = true;
            inject(generatedComponent());
        }
    }

    /** Casts the component to this screen's injector and injects this fragment with it. */
    protected abstract void inject(Object component);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach it returns null like a plain fragment. If the fix flag is
        // disabled, it keeps returning the wrapper built earlier.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }
}
