/*
 * Binds the layout shown when a search returns nothing: a LinearLayout root with a title, a
 * message and a button. inflate creates the layout, and bind resolves the three views by ID,
 * throwing an exception that names the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton noResultsButton;

  @NonNull
  public final TextView noResultsMessage;

  @NonNull
  public final TextView noResultsTitle;

  private SearchResultEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton noResultsButton, @NonNull TextView noResultsMessage,
      @NonNull TextView noResultsTitle) {
    this.rootView = rootView;
    this.noResultsButton = noResultsButton;
    this.noResultsMessage = noResultsMessage;
    this.noResultsTitle = noResultsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the view passed to bind is the item's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the searchResult prefix of their IDs, so search the layout by the ID, not
      // by the field name.
      id = R.id.searchResultNoResultsButton;
      // Must be a MaterialButton or a subclass of it; a plain Button with this ID would fail the
      // cast.
      MaterialButton noResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsButton == null) {
        break missingId;
      }

      id = R.id.searchResultNoResultsMessage;
      TextView noResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsMessage == null) {
        break missingId;
      }

      id = R.id.searchResultNoResultsTitle;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new SearchResultEmptyBinding((LinearLayout) rootView, noResultsButton,
          noResultsMessage, noResultsTitle);
    }
    // This line is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
