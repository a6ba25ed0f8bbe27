/*
 * Binds a search-results item that offers an add-dates button and free-cancellation texts. inflate
 * builds item_search_results_add_dates and forwards the root to bind, and bind can also be used on
 * a view inflated elsewhere from the same layout. The three children are found by ID in the order
 * button, label, title. The first missing one ends binding with a NullPointerException naming it.
 * The root serves as both getRoot() and contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class ItemSearchResultsAddDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDatesButton;

  @NonNull
  public final TextView freeCancellationLabelTextView;

  @NonNull
  public final TextView freeCancellationTitleTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ItemSearchResultsAddDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDatesButton,
      @NonNull TextView freeCancellationLabelTextView,
      @NonNull TextView freeCancellationTitleTextView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.addDatesButton = addDatesButton;
    this.freeCancellationLabelTextView = freeCancellationLabelTextView;
    this.freeCancellationTitleTextView = freeCancellationTitleTextView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsAddDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater never attaches. Attachment happens below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_results_add_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsAddDatesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.addDatesButton;
      MaterialButton addDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (addDatesButton == null) {
        break missingId;
      }

      // Label and title are separate IDs, and both must exist in the layout whatever their
      // visibility.
      id = R.id.freeCancellationLabelTextView;
      TextView freeCancellationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationLabelTextView == null) {
        break missingId;
      }

      id = R.id.freeCancellationTitleTextView;
      TextView freeCancellationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationTitleTextView == null) {
        break missingId;
      }

      // No lookup here: the cast root is reused, so this cast and the one passed to the
      // constructor fail together if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ItemSearchResultsAddDatesBinding((ConstraintLayout) rootView, addDatesButton,
          freeCancellationLabelTextView, freeCancellationTitleTextView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
