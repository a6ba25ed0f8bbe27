/*
 * An abstract ViewDataBinding subclass whose constructor passes the component, the root and the
 * local field count straight to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding {

    protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
