package com.brarivia.brarivia.ui.booking.add;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base for the add booking activity with one lazily created component manager and a single
 * injection.
 */
public abstract class AddBookingActivityBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    AddBookingActivityBase() {
        // Registered at construction so injection runs on the first context callback, ahead of use
        // of injected fields.
        registerInjectionListener();
    }

    // Injects once a context is available to the activity.
    private void registerInjectionListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectAddBookingActivity();
                    }
                });
    }

    protected void injectAddBookingActivity() {
        if (!injected) {
            // Set before injecting so repeated callbacks cannot inject twice.
            injected = true;
            ((AddBookingInjector) generatedComponent()).injectAddBookingActivity(
                    (AddBookingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}
