/*
 * Gives typed access to a ConstraintLayout that shows an address, its title, a divider, a map
 * container with an overlay and an open-map button. bind looks up each child by id in turn and
 * builds the instance only when all six are found. The first missing one stops the lookups and is
 * reported by resource name in a NullPointerException. The constructor is private, so bind is the
 * only way to create an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

public final class AddressMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final FrameLayout mapFrame;

  /**
   * Typed as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View mapOverlay;

  @NonNull
  public final MaterialTextView openMapButton;

  private AddressMapBinding(@NonNull ConstraintLayout root, @NonNull TextView addressText,
      @NonNull TextView addressTitle, @NonNull MaterialDivider divider,
      @NonNull FrameLayout mapFrame, @NonNull View mapOverlay,
      @NonNull MaterialTextView openMapButton) {
    this.root = root;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.divider = divider;
    this.mapFrame = mapFrame;
    this.mapOverlay = mapOverlay;
    this.openMapButton = openMapButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressMapBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed, and
    // the code after the block turns it into a readable name.
    missingId: {
      id = R.id.addressTextView;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.dividerViewGetDirections;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mapFrameLayout;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.openMapButton;
      MaterialTextView openMapButton = ViewBindings.findChildViewById(rootView, id);
      if (openMapButton == null) {
        break missingId;
      }

      // The cast requires the root passed in to be this layout's ConstraintLayout. Any other root
      // type throws ClassCastException here, after every lookup has succeeded.
      return new AddressMapBinding((ConstraintLayout) rootView, addressText, addressTitle, divider,
          mapFrame, mapOverlay, openMapButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
