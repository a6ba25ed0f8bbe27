/*
 * Base activity that injects its fields once, when its context first becomes available. It asks a
 * lazily created ActivityComponentManager for the generated component and casts that component to
 * ActivityInjector. The constructor registers the listener, so in androidx ComponentActivity the
 * fields are set by the time super.onCreate returns. The same component also backs the ViewModel
 * factory used by this activity.
 */
package com.brarivia.brarivia.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltInjectableActivity extends BottomBarActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltInjectableActivity() {
        registerInjector();
    }

    private void registerInjector() {
        // Ensures @AndroidEntryPoint generated code to run before onCreate
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, which handles Hilt view
        // models and passes other requests on to the wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag turns a second context-available callback into a no-op; the cast requires the
        // runtime object to be an InstalledBottomBarActivity.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((InstalledBottomBarActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
