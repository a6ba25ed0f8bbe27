/*
 * Gives the sheet its dependency-injection plumbing. The component manager is created lazily and
 * only once. Both attach callbacks wrap the host context and trigger injection, and getContext and
 * the layout inflater hand out wrappers tied to this fragment's component. Injection runs in
 * onAttach, so injected fields can be used from onCreate on but not before attach.
 */
package trip.selection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base for TripSelectionBottomSheet: wraps the context, supplies the component and
 * injects the sheet exactly once, before its fields are used.
 */
public abstract class BaseTripSelectionBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Created on the first attach and reused afterwards; it wraps the context the fragment
     * received from its host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper; decides whether getContext returns null while the fragment
     * is detached.
     */
    private boolean getContextFixDisabled;
    /**
     * Volatile for the double-checked creation in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The casts require the component to implement TripSelectionBottomSheetInjector and this
     * object to be a TripSelectionBottomSheet; otherwise a ClassCastException is thrown.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so the two onAttach overloads together inject only once.
            injected = true;
            ((TripSelectionBottomSheetInjector) generatedComponent())
                    .injectTripSelectionBottomSheet((TripSelectionBottomSheet) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the sheet get a wrapper around the inflater, so they too can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which is created on first use.
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked: the unsynchronised read is the fast path, and the second read under the lock
     * stops two threads from creating two managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The injection library's factory wraps the default one, so injected view models can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This deprecated overload also checks that a reattach comes from the same activity; a
        // wrapper built for another activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the fix is disabled; with the fix disabled, the
        // wrapper made at attach is returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
