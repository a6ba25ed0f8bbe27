/*
 * Adds Hilt dependency injection to an expanded sheet dialog whose concrete instance is an
 * UpdateFragment. An onAttach overload wraps the base context once and then injects through
 * ActivityEntryPoint, which the component of a lazily created FragmentComponentManager implements.
 * getContext and the layout inflater expose Hilt context wrappers, and the ViewModel factory is
 * wrapped for Hilt view models. The contextWrapper, hasLocalContext and injected fields tie the
 * attach path and getContext together.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.dialog.ExpandedSheetDialog;

public abstract class ManagedFragment extends ExpandedSheetDialog implements GeneratedComponentManager {
    /**
     * Created lazily by getComponentManager; it is volatile so readers outside the lock never see
     * a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasLocalContext;
    private boolean injected = false;

    /**
     * Runs its body only while no wrapper exists, so the first base context seen is the one kept.
     * It also stores whether the get-context fix flag is disabled.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasLocalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The injected flag flips before injection so the work happens once per instance. The casts
     * throw ClassCastException unless the component implements ActivityEntryPoint and this
     * instance is an UpdateFragment.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) generatedComponent();
            UpdateFragment updateFragment = (UpdateFragment) UnsafeCasts.unsafeCast(this);
            activityEntryPoint.inject(updateFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater _super = super.onGetLayoutInflater(savedInstanceState);
        return _super.cloneInContext(FragmentComponentManager.createContextWrapper(_super, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
	
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets this fragment's view models be built by Hilt, falling back to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids the lock on the common path, and the second check inside
        // componentLock prevents two managers from being built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reads any wrapper from an earlier attach; if one exists it must belong to this activity,
        // otherwise checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    // No context is handed out before attach unless the flag allows it.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasLocalContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
