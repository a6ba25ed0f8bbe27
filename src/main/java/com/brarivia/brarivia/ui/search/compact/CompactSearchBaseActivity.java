/*
 * Ties the activity to its Hilt component. getComponentManager creates the component manager on
 * first use, and generatedComponent reads the component through it. View models are made by a
 * factory that wraps the activity's own default factory.
 */
package com.brarivia.brarivia.ui.search.compact;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the compact search activity with one lazily created component manager. The activity has
 * no injected fields, so nothing is injected; its view models come from the component's view model
 * factory, which falls back to the default factory for view models the component does not make.
 */
public abstract class CompactSearchBaseActivity extends FragmentActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first call, from here or from getComponentManager directly, is what creates the
        // manager.
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field; only one manager is ever stored even under
        // concurrent first access.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called only inside the lock and at most once per activity, so an override returns the
     * manager the activity keeps for its whole life.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
