/*
 * Abstract base for data-bound location layouts: it holds a nullable location and click listener
 * for subclasses to bind, and only forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.Location;

public abstract class BaseLocationBinding extends ViewDataBinding {

    @Nullable
    protected Location location;

    @Nullable
    protected View.OnClickListener clickListener;

    protected BaseLocationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
