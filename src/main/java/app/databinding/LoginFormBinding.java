/*
 * Abstract data-binding base for a login form. The subclass constructor supplies two text inputs,
 * a progress bar, a submit button and a toolbar. The protected loading flag is state for a
 * subclass to bind; nothing here reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final TextInputEditText primaryInput;
    public final ProgressBar progressBar;
    public final TextInputEditText secondaryInput;
    public final MaterialButton submitButton;
    public final Toolbar toolbar;
    /**
     * Stays false until a subclass assigns it.
     */
    protected boolean loading;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText primaryInput, TextInputEditText secondaryInput, ProgressBar progressBar, MaterialButton submitButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
