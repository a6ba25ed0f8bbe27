/*
 * Abstract data-binding base that only forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
    protected ContentBindingBase(Object component, View view, int index) {
        super(component, view, index);
    }
}
