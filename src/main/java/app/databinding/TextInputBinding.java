/*
 * Abstract data-binding base for a text field. It exposes a TextInputLayout with its edit text,
 * plus separate error and helper TextViews. It holds two protected click listeners that a subclass
 * assigns and binds; no setters are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {
    public final TextView errorText;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final TextView helperText;
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView errorText, TextInputEditText inputField, TextInputLayout inputLayout, TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }
}
