/*
 * Binds a profile screen: three listener variables go to three buttons in the content layout, and
 * a text view shows the app version name from TextFormatter. The first, second and third setters
 * each store into a superclass field, set a dirty bit (0x4, 0x8, 0x10) and request a rebind. The
 * fourth and fifth setters only store their listener. executeBindings updates each button when its
 * own bit or the invalidate bit 0x20 is set, and reads the version name only on a full
 * invalidation. The included layouts at indices 6 and 7 are bound with UserProfileBinding and
 * PrivacyTosBinding and passed up with the rateAppButton and listYourProperty views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

import app.analytics.TextFormatter;

public class ProfileBinding extends ProfileFragmentBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indices 6 to 9 are found by id; index 0 is the root, 1 the content layout, 2 to 4 the
        // three wired buttons and 5 the version text.
        viewsWithIds.put(R.id.userInfoLayout, 6);
        viewsWithIds.put(R.id.pp_and_tos_layout, 7);
        viewsWithIds.put(R.id.rateAppButton, 8);
        viewsWithIds.put(R.id.listYourProperty, 9);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final MaterialButton firstButton;
    @NonNull
    private final MaterialButton secondButton;
    @NonNull
    private final MaterialButton thirdButton;

    // variables
    private long dirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 is the size of the bound-view array, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids do not follow setter order: 72 is the first listener, 34 the second, 35 the
        // third, 49 the fourth and 81 the fifth.
        if (81 == variableId) {
            setFifthClickListener((View.OnClickListener) variable);
        } else if (49 == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        } else if (72 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (34 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (35 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        // The second listener lives in secondaryClickListener and the third in
        // quinaryClickListener. executeBindings reads these same fields back, so the
        // field-to-button pairing is kept in both places.
        this.secondaryClickListener = secondClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setThirdClickListener(@Nullable View.OnClickListener thirdClickListener) {
        this.quinaryClickListener = thirdClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    // Stored only; this layout does not bind it
    public void setFourthClickListener(@Nullable View.OnClickListener fourthClickListener) {
        this.quaternaryClickListener = fourthClickListener;
    }
    public void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
        // The first listener goes into primaryClickListener with bit 0x4, which executeBindings
        // maps to firstButton.
        this.primaryClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    // Stored only; this layout does not bind it
    public void setFifthClickListener(@Nullable View.OnClickListener fifthClickListener) {
        this.tertiaryClickListener = fifthClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener firstClickListener = this.primaryClickListener;
        View.OnClickListener secondClickListener = this.secondaryClickListener;
        View.OnClickListener thirdClickListener = this.quinaryClickListener;

        // Each mask is one setter bit plus 0x20: 0x24 for the first, 0x28 the second and 0x30 the
        // third. For example, after only setSecondClickListener the flags are 0x8, which matches
        // only 0x28.
        if ((dirtyFlags & 0x24L) != 0) {
            firstButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            secondButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            thirdButton.setOnClickListener(thirdClickListener);
        }
        // Only invalidateAll sets 0x20, so listener changes never re-read the version name.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, TextFormatter.getAppVersionName(getRoot().getContext()));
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
            // Bit 0x20 falls in every mask, so a full pass reapplies all three listeners and the
            // version text.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included layout is bound only if its view exists, otherwise null is passed up;
        // index 0 serves as both the root and the CoordinatorLayout argument.
        super(
            bindingComponent,
            root,
            0,
            (MaterialButton) bindings[9],
            bindings[7] != null ? PrivacyTosBinding.bind((View) bindings[7]) : null,
            (CoordinatorLayout) bindings[0],
            (MaterialButton) bindings[8],
            bindings[6] != null ? UserProfileBinding.bind((View) bindings[6]) : null,
            (TextView) bindings[5]
        );
        contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        firstButton = (MaterialButton) bindings[2];
        this.firstButton.setTag(null);
        secondButton = (MaterialButton) bindings[3];
        this.secondButton.setTag(null);
        thirdButton = (MaterialButton) bindings[4];
        this.thirdButton.setTag(null);
        // Index 0 is the same root view passed to super above; here only its binding tag is
        // cleared.
        CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
