/*
 * Sets up Hilt injection for StartActivity on a plain FragmentActivity. A listener registered in
 * the constructor injects once the context is available, through StartActivityInjector, and a flag
 * keeps this to one run. The generated component comes from a manager created lazily under
 * double-checked locking. The default ViewModel factory is swapped for Hilt's activity factory,
 * which delegates to the superclass one.
 */
package com.brarivia.brarivia.ui.splash;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class StartActivityBase extends FragmentActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the first null check in getComponentManager2 can run without the lock and still
     * see a complete manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager2;

    private final Object componentManagerLock2 = new Object();

    private boolean injected = false;

    StartActivityBase() {
        // Registering here, in the constructor, ensures the listener exists before the context
        // becomes available.
        registerInjectionListener2();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener2() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectStartActivity();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager2().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager2() {
        if (componentManager2 == null) {
            synchronized (componentManagerLock2) {
                // Rechecked under the lock so concurrent first calls create only one manager.
                if (componentManager2 == null) {
                    componentManager2 = createComponentManager2();
                }
            }
        }
        return componentManager2;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager2() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void injectStartActivity() {
        if (!injected) {
            // Marked before injecting, so the listener firing again does not inject twice.
            injected = true;
            ((StartActivityInjector) generatedComponent()).injectStartActivity((StartActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
