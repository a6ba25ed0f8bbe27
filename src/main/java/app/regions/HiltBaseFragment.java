package app.regions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brarivia.brarivia.ui.BaseFragment;
import com.brarivia.brarivia.ui.home.locations.domestic.DomesticRegionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base fragment that injects the DomesticRegionsFragment through Hilt. */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
	private ContextWrapper contextWrapper;
	private boolean contextInjected;
	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();
	private boolean injected = false;

	/**
	 * Created only once; later calls keep the first wrapper and the first check result.
	 */
	private void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle val) {
		LayoutInflater original = super.onGetLayoutInflater(val);
		// Layout inflation goes through a Hilt wrapper so that injected views see this fragment's
		// component.
		return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so Hilt view models can be created, with the default factory
		// as fallback.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/** Returns the component manager used by this Fragment. */
	public final FragmentComponentManager getComponentManager() {
		// Double-checked locking; the volatile field makes the built manager visible to other
		// threads.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	/**
	 * Creates the component manager used by this class. Override if you need to alter the creation
	 * logic, such as to use a different generated Hilt component.
	 */
	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	/** Injects the fragment if it was not injected yet. */
	protected void injectIfNeeded() {
		// The flag is set before injecting, so a second attach or a re-entrant call never injects
		// twice.
		if (!injected) {
			injected = true;
			((DomesticRegionsInjector) generatedComponent()).inject((DomesticRegionsFragment) UnsafeCasts.unsafeCast(this));
		}
	}

	/**
	 * Injects the fragment when it is attached to an activity, unless it was already injected.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper contextWrapper = this.contextWrapper;

		// A fragment reattached to a different activity would keep a wrapper bound to the old one,
		// so this is rejected.
		Preconditions.checkState(
				contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
				+ " retained.");

		// The wrapper must exist before injection, since injected members may read the context.
		initContextWrapper();
		injectIfNeeded();
	}

	/**
	 * Returns the wrapped context, or null while the fragment has no context and the check is not set.
	 */
	@Override
	public Context getContext() {
		// Returns null rather than an empty wrapper when there is no base context and the check
		// did not pass.
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public void onAttach(Context context) {
		// Both attach paths inject; injectIfNeeded keeps it to a single time whichever runs first.
		super.onAttach(context);
		initContextWrapper();
		injectIfNeeded();
	}
}
