/*
 * Abstract binding base for a search-query row with close and search icons, a tag flow, and title
 * and subtitle texts. It holds a nullable SearchQuery and a selection flag as protected variables;
 * subclasses supply the views through the constructor and bind those variables to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.SearchQuery;

public abstract class SearchQueryBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ImageView closeIcon;
	@NonNull
	public final Flow tagsFlow;
	@NonNull
	public final ImageView searchIcon;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	// variables
	@Nullable
	protected SearchQuery searchQuery;
	protected boolean isSelected;

	/**
	 * The five views are stored as final fields in the order given; the search query and selection
	 * flag are left unset for a subclass to assign.
	 */
	protected SearchQueryBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeIcon, Flow tagsFlow, ImageView searchIcon, TextView titleText, TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.closeIcon = closeIcon;
		this.tagsFlow = tagsFlow;
		this.searchIcon = searchIcon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
