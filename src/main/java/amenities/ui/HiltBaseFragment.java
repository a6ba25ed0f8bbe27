package amenities.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import do_.HiltContextCheck;

import go.HiltViewModelFactories;

import jo.FragmentUnwrapper;
import jo.GeneratedComponent;
import jo.PreconditionChecker;

import ui.dialog.FullSizeSheetDialog;

public abstract class HiltBaseFragment extends FullSizeSheetDialog implements GeneratedComponent {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasLocalContext;
    private boolean injected = false;

    /**
     * Built once and kept; later calls reuse the first wrapper even if the base context changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.x(), this);
            hasLocalContext = HiltContextCheck.a(super.x());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag makes injection run once, whichever of the two attach callbacks fires first.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component returned by c() must implement FragmentInjector, or this cast throws.
            FragmentInjector fragmentInjector = (FragmentInjector) c();
            AmenitiesBottomSheet amenitiesBottomSheet = (AmenitiesBottomSheet) FragmentUnwrapper.a(this);
            fragmentInjector.inject(amenitiesBottomSheet);
        }
    }

    @Override
    public LayoutInflater K0(Bundle savedInstanceState) {
        LayoutInflater _super = super.K0(savedInstanceState);
        // Inflated views get the wrapped context, so they resolve against this fragment's
        // component.
        return _super.cloneInContext(FragmentComponentManager.d(_super, this));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }
	
    @Override
    public ViewModelProvider.Factory i() {
        return HiltViewModelFactories.b(this, super.i());
    }

    /**
     * Double-checked locking; the volatile field makes the built manager visible to every thread.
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

    @Override
    public void v0(Activity activity) {
        super.v0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must reach the same activity as the first, which rules out retained
        // fragments.
        PreconditionChecker.c(contextWrapper == null || FragmentComponentManager.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    // No context is handed out before attach unless the flag allows it.
    @Override
    public Context x() {
        // Before attach the base context is null, and null is returned then unless the flag was
        // set.
        if (super.x() == null && !hasLocalContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void x0(Context context) {
        super.x0(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
