/*
 * Gives activities injection through a generated component. The constructor registers a context
 * listener, which calls the subclass's inject with the component once, and the component comes
 * from one lazily made ActivityComponentManager. View models get a factory wrapped around the
 * default one.
 */
package com.brarivia.brarivia.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that injects the activity's fields once and hands view models a factory that can
 * build Hilt view models.
 */
public abstract class HiltActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock object, so no outside code can hold the monitor that this lazy creation waits
     * on.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    protected HiltActivity() {
        // Registered in the constructor so injection runs before onCreate of the subclass uses any
        // injected field.
        setupInjectionListener();
    }

    // Injects the activity's dependencies once a context is available
    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        // Guard makes repeated context callbacks harmless; fields are assigned exactly once per
        // instance.
        if (injected) return;
        injected = true;
        // generatedComponent creates the manager on first use, so the first injection also builds
        // it.
        inject(generatedComponent());
    }

    /**
     * Casts the component to this screen's injector and injects this activity with it; the cast
     * only succeeds if the generated component implements that injector.
     */
    protected abstract void inject(Object component);

    /**
     * Final so that every caller gets the component from the one manager, which componentManager
     * builds at most once.
     */
    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created by the component and others
        // fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // First check skips the lock once the manager exists; the second check inside stops two
        // threads both creating one.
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
     * Called only inside the lock and at most once per activity; a subclass may override it to
     * supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
