/*
 * Binds the search error item, a LinearLayout root holding one retry button. inflate builds
 * item_search_result_error with the given parent and attaches it only when asked. bind finds the
 * button and throws a NullPointerException naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SearchErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton searchResultTryAgainButton;

  private SearchErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton searchResultTryAgainButton) {
    this.rootView = rootView;
    this.searchResultTryAgainButton = searchResultTryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchErrorBinding bind(@NonNull View rootView) {
    // With a single view there is nothing to track across lookups, so the id is used directly
    // instead of the labeled block the other bindings use.
    MaterialButton searchResultTryAgainButton = ViewBindings.findChildViewById(rootView, R.id.searchResultTryAgainButton);
    if (searchResultTryAgainButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.searchResultTryAgainButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the button has been found.
    return new SearchErrorBinding((LinearLayout) rootView, searchResultTryAgainButton);
  }
}
