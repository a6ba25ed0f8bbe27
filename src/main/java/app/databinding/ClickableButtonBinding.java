/*
 * Abstract binding over one MaterialButton. Subclasses must implement setClickListener to supply
 * the protected clickListener.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ClickableButtonBinding extends ViewDataBinding {
    public final MaterialButton button;
    protected View.OnClickListener clickListener;

    /**
     * Only the contract is declared here; how the listener reaches the button is left to
     * implementations.
     */
    public abstract void setClickListener(View.OnClickListener view);

    protected ClickableButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
