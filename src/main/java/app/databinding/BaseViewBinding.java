/*
 * Abstract data binding base that keeps six views of its layout in public final fields: a submit
 * button, root and content layouts, a spinner, a toolbar and a title. A subclass finds the views
 * and passes them to the protected constructor. The constructor forwards the binding component,
 * root view and local field count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract data binding base that holds the views of its layout.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
// Views
    public final com.google.android.material.button.MaterialButton submitButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final Spinner spinner;
    public final Toolbar toolbar;
    public final TextView titleView;

    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton submitButton, ConstraintLayout rootLayout, LinearLayout contentLayout,
        Spinner spinner, Toolbar toolbar, TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
