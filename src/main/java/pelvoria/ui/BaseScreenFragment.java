/*
 * Base fragment that attaches the fragment to a Hilt component and injects PelvoRiaDetailFragment
 * through FragmentInjector. Both onAttach overloads build the context wrapper before calling
 * injectOnce, so the wrapper exists when the component is first asked for. getContext and
 * onGetLayoutInflater return contexts wrapped by FragmentComponentManager, so lookups made through
 * them reach this fragment's component.
 */
package pelvoria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseScreenFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean fallbackContextEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built on the first call only, and later attaches reuse it. The fallback flag
     * is read from the same context at that moment and later decides what getContext returns once
     * the base context is gone.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackContextEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field lets the unlocked read see a fully built manager. The lock stops two
     * threads from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a later attach does not inject a second time.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((PelvoRiaDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper activityContext = contextWrapper;
        // When the fragment is attached again, the existing wrapper must point to the same
        // activity, otherwise checkState throws.
        dagger.hilt.internal.Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // When the base context is null and the fallback flag is false, the result is null rather
        // than the wrapper kept from the earlier attach.
        if (super.getContext() == null && !fallbackContextEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
