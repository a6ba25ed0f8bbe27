package com.brarivia.brarivia.ui.settings;

import android.content.Context;

import androidx.lifecycle.v0_2;

import com.brarivia.brarivia.ui.BaseActivity;

/**
 * Base for the settings activity that lazily creates one component manager and injects once when a
 * context arrives.
 */
public abstract class Settings2BaseActivity extends BaseActivity
        implements jo.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Settings2BaseActivity() {
        // Registered in the constructor so injection runs on the first context callback, before
        // subclass code uses injected fields.
        registerInjectionListener();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener() {
        C(
                new d.b_2() {
                    @Override
                    public void a(Context context) {
                        injectSettings2Activity();
                    }
                });
    }

    protected void injectSettings2Activity() {
        if (!injected) {
            // Flag is set first, so repeated context callbacks are no-ops.
            injected = true;
            ((Settings2ActivityInjector) c()).injectSettings2Activity((Settings2Activity) jo.e_2.a(this));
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
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // recheck inside stops two threads creating separate managers.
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
