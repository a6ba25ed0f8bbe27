/*
 * Abstract data-binding base that exposes a LinearLayout container and a Toolbar; the constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Toolbar toolbar;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
