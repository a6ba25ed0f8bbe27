/*
 * Concrete data binding for a call-to-action layout, filling the views declared by
 * OfferActionsBinding. Each setter stores a value, sets a dirty bit and calls requestRebind.
 * executeBindings later reads and clears the bits under the instance lock and updates only the
 * views whose inputs changed. setVariable lets generic code reach the same setters by variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

public class EndOfPhotosCtaBinding extends OfferActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // Slots 3 and 4 of the bindings array come from these ids. Slots 0 to 2 are left for
        // mapBindings to fill from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endOfPhotosCtaTitleTextView, 3);
        sViewsWithIds.put(R.id.endOfPhotosCtaSubtitleTextView, 4);
    }
    /**
     * Bit 1 is the title, bit 2 the click listener and bit 4 a full invalidate. The field starts
     * all-ones, but the constructor's invalidateAll replaces that with 4.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public EndOfPhotosCtaBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree once into an array of 5 slots, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EndOfPhotosCtaBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1]);
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so it can be found from the view. invalidateAll
        // then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // 83 and 20 match the ids that setTitle and setClickListener pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (83 == variableId) {
            setTitle((String) variableValue);
        } else if (20 == variableId) {
            setClickListener((View.OnClickListener) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setTitle(@Nullable final String title) {
        this.label = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelJava = label;
        android.view.View . OnClickListener clickListenerJava = clickListener;
        // Example: after setTitle alone, dirtyFlags is 1. Then 1 & 5 = 1, so the label step runs,
        // while 1 & 6 = 0 skips the listener. After invalidateAll it is 4, which matches both
        // masks.
        long labelDirtyFlags = dirtyFlags & 5;
        if ((dirtyFlags & 6) != 0) {
            this.primaryButton.setOnClickListener(clickListenerJava);
        }
        if (labelDirtyFlags != 0) {
            ViewBindingAdapters.setImageUrl(this.iconImage, labelJava);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }
}
