/*
 * Abstract data binding for the error layout that exposes its retry button. Both static bind paths
 * cast ViewDataBinding's result for R.layout.error, and the single-argument bind supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public abstract class ErrorBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton retryButton;

    protected ErrorBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
    }

    @Deprecated
    @NonNull
    public static ErrorBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type to match the layout id passed with it.
        return (ErrorBinding) bind(component, view, R.layout.error);
    }

    @NonNull
    public static ErrorBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
