/*
 * Gives a fragment a Hilt component context and injects its members once it is attached. Both
 * onAttach overloads build a wrapper around the base context if none exists yet, then run
 * injection. A flag limits injection to one run even when both overloads fire. getContext returns
 * that same wrapper, and onGetLayoutInflater clones the inflater onto a wrapped context so
 * inflated views resolve through it too.
 */
package com.brarivia.brarivia.ui.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.profile.SearchResultFragment;
import app.profile.SearchResultFragment2;
import results.SearchResultFragment2Injector;

public abstract class SearchResultBaseFragment extends SearchResultFragment {
    /**
     * Built lazily by initComponentContext and reused afterward; getContext returns this wrapper
     * instead of the base context.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the Hilt flag read from the base context; getContext checks it when the base context
     * is null.
     */
    private boolean contextChecked;
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the base inflater's settings but swaps in a context wrapped for this
        // fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before the injector call, so a later call from the other onAttach overload skips
            // injection.
            injected = true;
            ((SearchResultFragment2Injector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSearchResultFragment2((SearchResultFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // means this fragment instance was attached again elsewhere.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Without a base context, only hand out the wrapper when the flag allows it.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }
}
