/*
 * Concrete data binding for a gallery layout with a collapsing app bar, toolbar, picture count
 * text, image RecyclerView and an included call-to-action card. The constructor fills an
 * eight-slot bindings array using the static ID table and passes the views to the base class.
 * setVariable routes six variable IDs to setters that only copy values into inherited fields, and
 * executeBindings only resets mDirtyFlags, so the flags drive hasPendingBindings between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

import java.util.Date;

public class OfferGalleryBinding extends ImageListGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is not listed and holds the
        // root CoordinatorLayout, which the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctaLayout, 1);
        sViewsWithIds.put(R.id.galleryAppBar, 2);
        sViewsWithIds.put(R.id.articleCollapsingToolbar, 3);
        sViewsWithIds.put(R.id.textNumberOfPictures, 4);
        sViewsWithIds.put(R.id.toolbarGallery, 5);
        sViewsWithIds.put(R.id.recyclerViewImageGallery, 6);
        sViewsWithIds.put(R.id.snackbarRootLayout, 7);
    }

    private long mDirtyFlags = -1L;

    public OfferGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 is the array size, slots 0 to 7, matching the highest index 7 in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, sViewsWithIds));
    }

    private OfferGalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included layout, wrapped with CtaCardBinding.bind when the slot holds a
        // view and passed as null when it is empty.
        super(bindingComponent, root, 0, (CollapsingToolbarLayout) bindings[3], bindings[1] != null ? CtaCardBinding.bind((View) bindings[1]) : null, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[6], (CoordinatorLayout) bindings[7], (TextView) bindings[4], (MaterialToolbar) bindings[5]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean stored;
        if (14 == variableId) {
            setCheckIn((Date) variable);
            stored = true;
        } else if (56 == variableId) {
            setOffer((Offer) variable);
            stored = true;
        } else if (57 == variableId) {
            setShowBadge((Boolean) variable);
            stored = true;
        } else if (16 == variableId) {
            setCheckOut((Date) variable);
            stored = true;
        } else if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
            stored = true;
        } else if (32 != variableId) {
            stored = false;
        } else {
            setLoading((Boolean) variable);
            stored = true;
        }
        return stored;
    }

    public void setCheckIn(Date checkIn) {
        checkInDate = checkIn;
    }

    public void setCheckOut(Date checkOut) {
        checkOutDate = checkOut;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        onBackClick = clickListener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setOffer(Offer offer2) {
        offer = offer2;
    }

    public void setShowBadge(boolean showBadge) {
        hasHeader = showBadge;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Clears every bit at once, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // After construction 64 is the only bit ever set, since none of the setters touches
            // the flags.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }
}
