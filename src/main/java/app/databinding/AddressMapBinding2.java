/*
 * Holds typed references to a title text view and a frame container under a ConstraintLayout root,
 * found once by bind and then kept as final fields. There is no inflate method, so callers pass in
 * a view tree that is already inflated, such as an included section root handed over by an
 * enclosing binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class AddressMapBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final FrameLayout mapContainer;

  private AddressMapBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView addressTitle,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressMapBinding2 bind(@NonNull View rootView) {
    // Holds the ID being searched, so the error after the labeled block names the first view not
    // found; with the title present but R.id.mapFrameLayout absent, the message names that ID.
    int id;
    missingId: {
      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.mapFrameLayout;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new AddressMapBinding2((ConstraintLayout) rootView, addressTitle, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
