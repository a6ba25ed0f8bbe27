/*
 * Gives typed access to a LinearLayout with a single try-again button. bind finds the button by id
 * and requires it, throwing a NullPointerException naming the id when it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SearchResultTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton tryAgainButton;

  private SearchResultTryAgainBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton tryAgainButton) {
    this.root = root;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultTryAgainBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labeled-break pattern as the larger bindings. With only one lookup, reaching
    // the throw always means the button id was missing.
    missingId: {
      id = R.id.searchResultTryAgainButton;
      MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new SearchResultTryAgainBinding((LinearLayout) rootView, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
