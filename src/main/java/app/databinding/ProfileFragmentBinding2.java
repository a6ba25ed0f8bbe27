/*
 * Concrete data binding for the profile fragment layout; it connects click listeners to three
 * action buttons and fills the title with the app version name. ViewDataBinding.mapBindings
 * collects the views once into a 13-slot array, which is split between the abstract parent and
 * private fields. Some setters store a listener in a parent field, set a dirty bit under this
 * object's lock and request a rebind. executeBindings then swaps the flags to zero under the same
 * lock and updates only the views whose bits are set. Every update also tests bit 32, which
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import app.analytics.TextFormatter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public class ProfileFragmentBinding2 extends ProfileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 1 to 5 have no ID entry, so
        // mapBindings finds those views by their binding tags, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pp_and_tos_layout, 6);
        sViewsWithIds.put(R.id.profileAppBar, 7);
        sViewsWithIds.put(R.id.profileCollapsingToolbar, 8);
        sViewsWithIds.put(R.id.profileToolbar, 9);
        sViewsWithIds.put(R.id.loginProfileFragment, 10);
        sViewsWithIds.put(R.id.rateAppButton, 11);
        sViewsWithIds.put(R.id.listYourProperty, 12);
    }

    // views
    @NonNull
    private final MaterialButton firstActionButton;
    @NonNull
    private final MaterialButton secondActionButton;
    @NonNull
    private final MaterialButton thirdActionButton;
    @NonNull
    private final LinearLayout rootLayout;
    // Bits of bindings waiting to run; -1 marks every binding dirty.
    private long dirtyFlags = -1;

    public ProfileFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds
            )
        );
    }

    private ProfileFragmentBinding2(
        DataBindingComponent bindingComponent,
        View root,
        @NonNull final Object[] bindings
    ) {
        // The privacy/terms include is optional: when slot 6 is empty, the parent receives null
        // instead of a PrivacyTosBinding.
        super(
            bindingComponent, root, 0, (MaterialButton) bindings[12],
            (FragmentContainerView) bindings[10],
            bindings[6] != null ? PrivacyTosBinding.bind((View) bindings[6]) : null,
            (AppBarLayout) bindings[7], (CollapsingToolbarLayout) bindings[8],
            (CoordinatorLayout) bindings[0], (MaterialToolbar) bindings[9],
            (MaterialButton) bindings[11], (TextView) bindings[5]
        );
        rootLayout = (LinearLayout) bindings[1];
        // Once a view is captured from the array, its binding tag is cleared.
        rootLayout.setTag(null);
        firstActionButton = (MaterialButton) bindings[2];
        firstActionButton.setTag(null);
        secondActionButton = (MaterialButton) bindings[3];
        secondActionButton.setTag(null);
        thirdActionButton = (MaterialButton) bindings[4];
        thirdActionButton.setTag(null);

        coordinatorLayout.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        // Replaces the initial flags with bit 32, so the first executeBindings sets all three
        // listeners and the version text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id. An unknown id returns false so the caller knows this binding
        // lacks that variable, and a value of the wrong type throws ClassCastException.
        if (81 == variableId) {
            setListYourPropertyListener((OnClickListener) variable);
        } else if (49 == variableId) {
            setLoginListener((OnClickListener) variable);
        } else if (72 == variableId) {
            setRateAppListener((OnClickListener) variable);
        } else if (34 == variableId) {
            setProfileListener((OnClickListener) variable);
        } else if (35 == variableId) {
            setLogoutListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfileListener(@Nullable OnClickListener profileListener) {
        this.editClickHandler = profileListener;
        synchronized (this) {
            // If only this setter runs, the flags are 8. Then 8 & 0x28 is nonzero while 8 & 0x24,
            // 8 & 0x30 and 8 & 32 are zero, so only the second button's listener is reset.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setLogoutListener(@Nullable OnClickListener logoutListener) {
        this.helpClickHandler = logoutListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Only stores the listener: it sets no dirty bit, sends no notification and requests no
     * rebind.
     */
    public void setLoginListener(@Nullable OnClickListener loginListener) {
        this.deleteClickHandler = loginListener;
    }

    public void setRateAppListener(@Nullable OnClickListener rateAppClickHandler) {
        this.backClickHandler = rateAppClickHandler;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setListYourPropertyListener(@Nullable OnClickListener listYourPropertyListener) {
        // Like setLoginListener, it only assigns the field.
        this.logoutClickHandler = listYourPropertyListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one synchronized block means a concurrent setter's bit lands
        // either in this snapshot or in the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListener rateAppClickHandler = this.backClickHandler;
        OnClickListener profileListener = this.editClickHandler;
        OnClickListener logoutListener = this.helpClickHandler;
        // 0x24 is bit 4 from setRateAppListener plus bit 32 from invalidateAll; the other two
        // masks pair bits 8 and 16 with 32 the same way.
        if ((dirtyFlags & 0x24L) != 0) {
            firstActionButton.setOnClickListener(rateAppClickHandler);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            secondActionButton.setOnClickListener(profileListener);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            thirdActionButton.setOnClickListener(logoutListener);
        }

        // Only the invalidateAll bit reaches this branch, so the version name is read once per
        // full rebind and not on listener changes.
        if ((dirtyFlags & 32L) != 0) {
            TextViewBindingAdapter.setText(
                titleText,
                TextFormatter.getAppVersionName(getRoot().getContext())
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }
}
