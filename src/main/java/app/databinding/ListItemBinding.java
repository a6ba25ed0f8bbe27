/*
 * Abstract binding base that exposes a MaterialButton, a ConstraintLayout and a RecyclerView as
 * final fields and passes the binding component, root and local field count up to ViewDataBinding.
 * The protected selection, listener and count fields are state for subclasses to set and read;
 * nothing here touches them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListItemBinding extends ViewDataBinding {
	public final MaterialButton button;

	public final ConstraintLayout rootLayout;

	public final RecyclerView recyclerView;

	protected int selectedPosition;
	protected android.view.View.OnClickListener clickListener;
	protected android.view.View.OnClickListener secondaryClickListener;
	protected int itemCount;

	protected ListItemBinding(Object bindingComponent, View root, int localFieldCount
		, com.google.android.material.button.MaterialButton button
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
		, androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
	}
}
