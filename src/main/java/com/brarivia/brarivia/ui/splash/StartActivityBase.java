package com.brarivia.brarivia.ui.splash;

import android.content.Context;

import androidx.fragment.app.j_2;
import androidx.lifecycle.v0_2;

/**
 * Base for the start activity with one lazily created component manager and a single injection.
 */
public abstract class StartActivityBase extends j_2
        implements jo.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager2;

    private final Object componentManagerLock2 = new Object();

    private boolean injected = false;

    StartActivityBase() {
        // Registered at construction so injection happens on the first context callback.
        registerInjectionListener2();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener2() {
        C(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        injectStartActivity();
                    }
                });
    }

    @Override
    public final Object c() {
        return getComponentManager2().c();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager2() {
        // Double-checked locking on a volatile field; only one manager is ever stored even under
        // concurrent first access.
        if (componentManager2 == null) {
            synchronized (componentManagerLock2) {
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager2();
                }
            }
        }
        return componentManager2;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager2() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectStartActivity() {
        if (!injected) {
            // Set before injecting so later callbacks do nothing.
            injected = true;
            ((StartActivityInjector) c()).injectStartActivity((StartActivity) jo.e_2.a(this));
        }
    }

    @Override
    public v0_2.b_2 i() {
        return go.a_2.a(this, super.i());
    }
}
