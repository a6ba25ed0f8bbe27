/*
 * Abstract data-binding base for a layout made of a RecyclerView and a title TextView. It forwards
 * the binding component, root and local field count to ViewDataBinding and keeps the two views as
 * public final fields for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBinding extends ViewDataBinding {

    protected ListTitleBinding(Object bindingComponent,
                         View root,
                         int localFieldCount,
                         RecyclerView recyclerView,
                         TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    protected boolean dirty;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;
}
