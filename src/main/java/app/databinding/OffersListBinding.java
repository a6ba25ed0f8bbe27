/*
 * Abstract binding base exposing one RecyclerView and passing the component, root and field count
 * to ViewDataBinding; the loading, refreshing and empty flags are protected state left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OffersListBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;

	protected boolean isLoadingMore;
	protected boolean isRefreshing;
	protected boolean isEmptyState;

	protected OffersListBinding(Object bindingComponent, View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}
}
