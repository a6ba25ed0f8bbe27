/*
 * Sets up Hilt injection for Settings2Activity. The constructor registers a listener that injects
 * once the activity's context is available. Injection casts the generated component to
 * Settings2ActivityInjector and passes this activity, and a flag limits it to one run. The
 * component manager is created on first use under double-checked locking. The default ViewModel
 * factory is replaced with Hilt's activity factory.
 */
package com.brarivia.brarivia.ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseActivity;

public abstract class Settings2BaseActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Settings2BaseActivity() {
        registerInjectionListener();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectSettings2Activity();
                    }
                });
    }

    protected void injectSettings2Activity() {
        if (!injected) {
            // Flag is set before the injector call, so any repeat call returns without injecting.
            injected = true;
            ((Settings2ActivityInjector) generatedComponent()).injectSettings2Activity((Settings2Activity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Second check inside the lock stops two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; the manager is built around this activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
