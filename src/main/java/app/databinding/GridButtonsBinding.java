/*
 * Abstract data-binding base for a layout with two GridLayouts and an action button; it stores
 * those views as public final fields for callers. Subclasses implement setCompact to apply the
 * compact setting, and the protected selected, clickListener and compact fields hold bound values
 * for them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

public abstract class GridButtonsBinding extends ViewDataBinding {

    protected GridButtonsBinding(Object bindingComponent,
                         View root,
                         int localFieldCount,
                         GridLayout leftGrid,
                         GridLayout rightGrid,
                         Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        this.actionButton = actionButton;
    }

    public abstract void setCompact(boolean compact);

    protected boolean selected;
    protected View.OnClickListener clickListener;
    protected boolean compact;
    public final GridLayout leftGrid;
    public final GridLayout rightGrid;
    public final Button actionButton;
}
