/*
 * Binds a theme offer search result preview to typed fields: a ConstraintLayout with a region
 * name, a results list, a show-more button and two included layouts. inflate builds the tree and
 * passes it to bind. bind resolves each child by id and throws naming the first id it cannot find.
 * The empty and error views share the ErrorBinding type but wrap two separate included layouts, so
 * each gets its own bind call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeOfferSearchResultsPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  public final ConstraintLayout contentLayout;

  public final ErrorBinding emptyView;

  public final ErrorBinding errorView;

  public final RecyclerView recyclerView;

  public final TextView regionNameTextView;

  public final MaterialButton showMoreButton;

  private ThemeOfferSearchResultsPreviewBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ErrorBinding emptyView,
      ErrorBinding errorView, RecyclerView recyclerView,
      TextView regionNameTextView, MaterialButton showMoreButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.regionNameTextView = regionNameTextView;
    this.showMoreButton = showMoreButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThemeOfferSearchResultsPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches only when asked; the parent lends layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_theme_offer_search_results_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeOfferSearchResultsPreviewBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultEmptyView;
      View searchResultEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultEmptyView == null) {
        break missingId;
      }
      // Binding the include at once means a child missing inside it throws from ErrorBinding.bind
      // before the later ids are checked.
      ErrorBinding emptyView = ErrorBinding.bind(searchResultEmptyView);

      id = R.id.searchResultErrorView;
      View searchResultErrorView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultErrorView == null) {
        break missingId;
      }
      ErrorBinding errorView = ErrorBinding.bind(searchResultErrorView);

      id = R.id.showMoreButton;
      MaterialButton showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.themeRegionNameTextView;
      TextView regionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTextView == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds, so a root of another type fails here with
      // ClassCastException, not the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ThemeOfferSearchResultsPreviewBinding((ConstraintLayout) rootView, contentLayout,
          emptyView, errorView, recyclerView, regionNameTextView, showMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
