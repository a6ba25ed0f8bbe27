/*
 * Gives typed access to a FrameLayout holding a location search field, a close button, a divider
 * and a navigation header. bind resolves the four children by id in order and builds the instance
 * only when all are present. Otherwise it throws a NullPointerException with the missing view's
 * resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class SearchLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText searchLocationEdit;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one. findChildViewById has a
   * generic return, so a type mismatch fails as a ClassCastException at the assignment, not as the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout navigationHeader;

  private SearchLocationBinding(@NonNull FrameLayout root, @NonNull ImageButton buttonClose,
      @NonNull View divider, @NonNull EditText searchLocationEdit,
      @NonNull ConstraintLayout navigationHeader) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.divider = divider;
    this.searchLocationEdit = searchLocationEdit;
    this.navigationHeader = navigationHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The field name and the id differ, and the id is what the layout must carry.
      id = R.id.editTextSearchLocation;
      EditText searchLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEdit == null) {
        break missingId;
      }

      id = R.id.navigationHeaderLongButton;
      ConstraintLayout navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast throws.
      return new SearchLocationBinding((FrameLayout) rootView, buttonClose, divider,
          searchLocationEdit, navigationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
