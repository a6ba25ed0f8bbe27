/*
 * Abstract binding base for a layout that pairs a grid with a content area, a loading progress bar
 * and a retry button. It declares no variables; a subclass hands the four views to the
 * constructor, which exposes them as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.widget.ContentLoadingProgressBar;

public abstract class ProgressGridBinding extends ViewDataBinding {
	// views
	@NonNull
	public final GridLayout gridLayout;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final ContentLoadingProgressBar progressBar;
	@NonNull
	public final MaterialButton retryButton;

	/**
	 * localFieldCount is passed straight to the superclass, and each view argument is stored
	 * unchanged in the field of the same name.
	 */
	protected ProgressGridBinding(Object bindingComponent, View root, int localFieldCount, GridLayout gridLayout, LinearLayout contentLayout, ContentLoadingProgressBar progressBar, MaterialButton retryButton) {
		super(bindingComponent, root, localFieldCount);
		this.gridLayout = gridLayout;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.retryButton = retryButton;
	}
}
