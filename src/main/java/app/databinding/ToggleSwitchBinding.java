/*
 * Binds one toggle row. setVariable stores the title, checked state or click listener, marks the
 * binding dirty and schedules a rebind, and executeBindings then pushes all three onto the switch.
 * A single dirty bit covers every variable, so changing one reapplies the others too. Construction
 * calls invalidateAll, so the first pass runs with the defaults: no title, unchecked, no listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for item_local_settings, one feature toggle row of the developer console. Variable ids
 * as set by FeatureToggleBinder: 54 title, 84 checked, 59 click listener.
 */
public class ToggleSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SwitchMaterial toggleSwitch;
    private String title;
    private boolean checked;
    private View.OnClickListener clickListener;
    /**
     * Starts at -1, becomes 1 through the constructor's invalidateAll or any accepted setVariable,
     * and drops to 0 once a pass has run.
     */
    private long dirtyFlags = -1;

    public ToggleSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the switch tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ToggleSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        toggleSwitch = (SwitchMaterial) bindings[1];
        toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (54 == variableId) {
            title = (String) variable;
        } else if (84 == variableId) {
            // The value is unboxed, so for id 84 it must be a non-null Boolean; a variable of the
            // wrong type fails its cast.
            checked = (Boolean) variable;
        } else if (59 == variableId) {
            clickListener = (View.OnClickListener) variable;
        } else {
            // Unknown ids leave the dirty flag untouched and tell the caller the variable is not
            // part of this layout.
            return false;
        }
        synchronized (this) {
            dirtyFlags = 1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The title goes on the switch itself, which is a TextView subclass, so the row has no
        // separate label; a null listener clears any earlier one.
        TextViewBindingAdapter.setText(toggleSwitch, title);
        CompoundButtonBindingAdapter.setChecked(toggleSwitch, checked);
        toggleSwitch.setOnClickListener(clickListener);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
