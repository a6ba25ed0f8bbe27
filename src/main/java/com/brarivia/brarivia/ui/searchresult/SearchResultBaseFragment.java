package com.brarivia.brarivia.ui.searchresult;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import jo.c_2;
import jo.d_2;
import jo.e_2;

import app.profile.SearchResultFragment;
import app.profile.SearchResultFragment2;
import results.SearchResultFragment2Injector;

/**
 * Base for the search result fragment that builds its own wrapped context on first attach and
 * injects exactly once, even if attach hooks fire repeatedly.
 */
public abstract class SearchResultBaseFragment extends SearchResultFragment {
    private ContextWrapper componentContext;
    private boolean contextChecked;
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            // The wrapper is created once and reused, so later calls with a new base context keep
            // the first wrapper.
            componentContext = f_2.b(super.x(), this);
            contextChecked = do_.a_2.a(super.x());
        }
    }

    @Override
    public LayoutInflater K0(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.K0(savedInstanceState);
        // Inflater is cloned into the wrapped context so inflated views resolve against the same
        // context the fragment hands out.
        return baseLayoutInflater.cloneInContext(f_2.d(baseLayoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting so a second attach path cannot inject twice.
            injected = true;
            ((SearchResultFragment2Injector) ((c_2) e_2.a(this)).c())
                    .injectSearchResultFragment2((SearchResultFragment2) e_2.a(this));
        }
    }

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper context = componentContext;
        // A stored wrapper must wrap the same activity; re-attaching to a different one fails this
        // check.
        d_2.c(
                context == null || f_2.e(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        initComponentContext();
        inject();
    }

    @Override
    public Context x() {
        // Without a base context, only hand out the wrapper when the flag allows it.
        if (super.x() == null && !contextChecked) {
            // Returning null here keeps the wrapper from being built before any base context
            // exists.
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void x0(Context context) {
        super.x0(context);
        initComponentContext();
        inject();
    }
}
