/*
 * Stores an offer and two dates handed in through setVariable and keeps an all-or-nothing dirty
 * flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. No view is ever updated, so the stored values stay in the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.Offer;

import java.util.Date;

/**
 * Data binding of the cta_card layout (its views are bound by CtaCardBinding): the offer and the
 * stay dates are stored, and executeBindings has nothing to apply.
 */
public class CtaCardDataBinding extends DataBindingBase {

    @Nullable
    private Offer offer;
    @Nullable
    private Date checkIn;
    @Nullable
    private Date checkOut;
    /**
     * Starts at -1, so a fresh binding already reports pending bindings before the constructor's
     * invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public CtaCardDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single slot, the root itself, with no included layouts and no id map, then hands
        // that array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CtaCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id stores its value and returns true; the dirty flag is not touched, so no
        // rebind is scheduled from here.
        if (56 == variableId) {
            offer = (Offer) variable;
        } else if (14 == variableId) {
            checkIn = (Date) variable;
        } else if (16 == variableId) {
            checkOut = (Date) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
