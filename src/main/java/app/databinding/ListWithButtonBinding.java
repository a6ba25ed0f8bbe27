/*
 * Abstract data-binding base for a RelativeLayout holding a RecyclerView and a MaterialButton; the
 * constructor only stores the three views, while row and column counts and the button and item
 * click listeners are protected variables left for subclasses to set and apply.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListWithButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final RelativeLayout container;

    public final RecyclerView recyclerView;

    protected int rowCount;

    protected int columnCount;

    protected View.OnClickListener onButtonClick;

    protected View.OnClickListener onItemClick;

    protected ListWithButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                    MaterialButton button, RelativeLayout container, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
