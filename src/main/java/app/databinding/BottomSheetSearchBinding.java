/*
 * Binds a bottom sheet with an apply button, a close button, a title and an included search form,
 * the form wrapped in its own SearchFormBinding. inflate creates the layout and hands its root to
 * bind. bind looks up each child in turn and throws a NullPointerException naming the first absent
 * ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class BottomSheetSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SearchFormBinding filterParameters;

  @NonNull
  public final TextView titleText;

  private BottomSheetSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyFilterButton, @NonNull ImageButton closeButton,
      @NonNull SearchFormBinding filterParameters, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.closeButton = closeButton;
    this.filterParameters = filterParameters;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which bind needs; the attach is then
    // done by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonApplyFilter;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.buttonCloseBottomSheet;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_search_parameters;
      // Looked up as a plain View because the included root goes to SearchFormBinding.bind, which
      // checks its own children; a failure there comes out of that call before the title lookup
      // runs.
      View filterParameters = ViewBindings.findChildViewById(rootView, id);
      if (filterParameters == null) {
        break missingId;
      }
      SearchFormBinding binding_filterParameters = SearchFormBinding.bind(filterParameters);

      id = R.id.titleSearchBottomSheet;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new BottomSheetSearchBinding((ConstraintLayout) rootView, applyFilterButton,
          closeButton, binding_filterParameters, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
