/*
 * Binds a section view holding a header, two further text views, a map card with its frame and
 * overlay, and the poiGrid GridLayout, exposing each as a final field. bind looks up the seven IDs
 * in order and returns a new instance once all are found. Otherwise it throws, naming the first ID
 * that was absent. The root must be a ConstraintLayout because it is cast before being stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class AroundYouSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aroundHomeText;

  @NonNull
  public final TextView aroundYouHeader;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final FrameLayout mapFrame;

  /**
   * Declared as plain View, so whatever view sits at R.id.mapOverlay is accepted. For the typed
   * fields, a view of the wrong class would fail with ClassCastException when the generic lookup
   * result is assigned.
   */
  @NonNull
  public final View mapOverlay;

  @NonNull
  public final GridLayout poiGrid;

  private AroundYouSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aroundHomeText, @NonNull TextView aroundYouHeader,
      @NonNull TextView locationDetails, @NonNull CardView mapCard, @NonNull FrameLayout mapFrame,
      @NonNull View mapOverlay, @NonNull GridLayout poiGrid) {
    this.rootView = rootView;
    this.aroundHomeText = aroundHomeText;
    this.aroundYouHeader = aroundYouHeader;
    this.locationDetails = locationDetails;
    this.mapCard = mapCard;
    this.mapFrame = mapFrame;
    this.mapOverlay = mapOverlay;
    this.poiGrid = poiGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundYouSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.around_home_text_view;
      TextView aroundHomeText = ViewBindings.findChildViewById(rootView, id);
      if (aroundHomeText == null) {
        break missingId;
      }

      id = R.id.around_you_section_header;
      TextView aroundYouHeader = ViewBindings.findChildViewById(rootView, id);
      if (aroundYouHeader == null) {
        break missingId;
      }

      id = R.id.location_details;
      TextView locationDetails = ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.mapCardView;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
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

      id = R.id.poiGridLayout;
      GridLayout poiGrid = ViewBindings.findChildViewById(rootView, id);
      if (poiGrid == null) {
        break missingId;
      }

      return new AroundYouSectionBinding((ConstraintLayout) rootView, aroundHomeText,
          aroundYouHeader, locationDetails, mapCard, mapFrame, mapOverlay, poiGrid);
    }
    // Reached only by a break from the block above. A complete layout returns before this point,
    // so the throw never fires for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
