/*
 * Base for a full-size sheet dialog fragment that hooks Hilt injection into the attach lifecycle.
 * Either onAttach overload wraps the host context once through initContext and then calls
 * injectIfNeeded. That call pulls the component from the lazily built FragmentComponentManager and
 * injects into this object as a ReservationDetailsFragment, so a subclass must be that type or the
 * cast throws. getContext, the layout inflater and the default ViewModel factory all hand out
 * Hilt-aware versions built on this shared state.
 */
package app.booking.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.dialog.FullSizeSheetDialog;

public abstract class HiltBaseFragment extends FullSizeSheetDialog implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    /**
     * Built on first use by componentManager; volatile so a thread reading it outside the lock
     * sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second onAttach call, or both overloads firing for one attach,
     * injects only once.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled; getContext uses it to decide
            // whether the wrapper may still be returned once the base context is gone.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper tied to this fragment, so views inflated
        // through it see that wrapper rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity((ReservationDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The wrapper and injected fields are never rebuilt, so a repeat attach must resolve to
        // the same activity as the existing wrapper or this check fails with the given message.
        Preconditions.checkState(
                contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, null is returned as for a detached fragment;
        // otherwise the wrapper made on first attach is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }
}
