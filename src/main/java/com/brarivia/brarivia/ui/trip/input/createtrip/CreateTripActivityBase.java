package com.brarivia.brarivia.ui.trip.input.createtrip;

import android.content.Context;

import androidx.lifecycle.v0_2;

import com.brarivia.brarivia.ui.BaseActivity;

import d.b_2;

/**
 * Base for the create trip activity with one lazily created component manager and a single
 * injection.
 */
public abstract class CreateTripActivityBase extends BaseActivity
        implements jo.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    CreateTripActivityBase() {
        // Registered at construction so injection runs on the first context callback, ahead of use
        // of injected fields.
        registerInjectionListener();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener() {
        C(
                new b_2() {
                    @Override
                    public void a(Context context) {
                        injectCreateTripActivity();
                    }
                });
    }

    protected void injectCreateTripActivity() {
        if (!injected) {
            // Set before injecting so repeated callbacks cannot inject twice.
            injected = true;
            ((CreateTripActivityInjector) c()).injectCreateTripActivity(
                    (CreateTripActivity) jo.e_2.a(this));
        }
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public v0_2.b_2 i() {
        return go.a_2.a(this, super.i());
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking on a volatile field keeps a single manager even when first
        // accessed from several threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }
}
