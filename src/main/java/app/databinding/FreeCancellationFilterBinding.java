/*
 * View binding for the free-cancellation filter row. inflate builds the layout, and bind finds the
 * label, switch and title views under the root by id. If a view is not found, bind throws a
 * NullPointerException naming that id. The root ConstraintLayout is returned by getRoot and is
 * also the public container field, so both refer to the same object.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brarivia.brarivia.R;

public final class FreeCancellationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView freeCancellationLabel;

  @NonNull
  public final SwitchMaterial freeCancellationSwitch;

  @NonNull
  public final TextView freeCancellationTitle;

  private FreeCancellationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeCancellationLabel, @NonNull SwitchMaterial freeCancellationSwitch,
      @NonNull TextView freeCancellationTitle, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.freeCancellationLabel = freeCancellationLabel;
    this.freeCancellationSwitch = freeCancellationSwitch;
    this.freeCancellationTitle = freeCancellationTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCancellationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the root itself when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_search_results_free_cancellation_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCancellationFilterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order label, switch, title. id tracks the current one, so the
    // exception after the block reports whichever lookup failed first.
    missingId: {
      id = R.id.freeCancellationLabelTextView;
      TextView freeCancellationLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationLabel == null) {
        break missingId;
      }

      id = R.id.freeCancellationSwitch;
      SwitchMaterial freeCancellationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationSwitch == null) {
        break missingId;
      }

      id = R.id.freeCancellationTitleTextView;
      TextView freeCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeCancellationTitle == null) {
        break missingId;
      }

      // container is the root itself, not a separate child found by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FreeCancellationFilterBinding((ConstraintLayout) rootView, freeCancellationLabel,
          freeCancellationSwitch, freeCancellationTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
