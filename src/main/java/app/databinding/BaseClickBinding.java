/*
 * Abstract data-binding base that holds state for subclasses: primary and secondary click
 * listeners, a selected flag and a text value, all unset until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseClickBinding extends ViewDataBinding {


    protected BaseClickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected View.OnClickListener clickListener;

    protected View.OnClickListener secondaryClickListener;

    protected boolean selected;

    protected String text;
}
