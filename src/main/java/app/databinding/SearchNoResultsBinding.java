/*
 * Wraps a no-results view, exposing its message text and button. bind finds the two IDs in order,
 * returns a new instance when both exist, and otherwise throws naming the missing one. The root
 * must be a LinearLayout, as it is cast before construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SearchNoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton noResultsButton;

  @NonNull
  public final TextView noResultsMessage;

  private SearchNoResultsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton noResultsButton, @NonNull TextView noResultsMessage) {
    this.rootView = rootView;
    this.noResultsButton = noResultsButton;
    this.noResultsMessage = noResultsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchResultNoResultsButton;
      MaterialButton noResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (noResultsButton == null) {
        break missingId;
      }

      id = R.id.searchResultNoResultsMessage;
      TextView noResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsMessage == null) {
        break missingId;
      }

      return new SearchNoResultsBinding((LinearLayout) rootView, noResultsButton, noResultsMessage);
    }
    // getResourceName throws its own Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
