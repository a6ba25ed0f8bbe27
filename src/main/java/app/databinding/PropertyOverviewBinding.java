/*
 * Binds a property overview section made of three label, detail-text and icon sets (overview,
 * highlights and eco) under a ConstraintLayout root. Only the highlights and eco sets also carry a
 * Group. There is no inflate method, so callers must obtain the view tree themselves and pass its
 * root to bind. bind looks up the eleven child views in a fixed order and returns a binding only
 * when all are present; otherwise it throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ecoDetailsTextView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * setting it shows or hides the eco views together.
   */
  @NonNull
  public final Group ecoGroup;

  @NonNull
  public final ImageView ecoIcon;

  @NonNull
  public final TextView ecoLabelTextView;

  @NonNull
  public final TextView highlightsDetailsTextView;

  /**
   * Same role as ecoGroup, for the highlights views.
   */
  @NonNull
  public final Group highlightsGroup;

  @NonNull
  public final ImageView highlightsIcon;

  @NonNull
  public final TextView highlightsLabelTextView;

  /**
   * Same object as rootView, assigned without a lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView overviewDetailsTextView;

  @NonNull
  public final ImageView overviewIcon;

  @NonNull
  public final TextView overviewLabelTextView;

  private PropertyOverviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView ecoDetailsTextView, @NonNull final Group ecoGroup,
      @NonNull final ImageView ecoIcon, @NonNull final TextView ecoLabelTextView,
      @NonNull final TextView highlightsDetailsTextView, @NonNull final Group highlightsGroup,
      @NonNull final ImageView highlightsIcon, @NonNull final TextView highlightsLabelTextView,
      @NonNull final ConstraintLayout containerLayout,
      @NonNull final TextView overviewDetailsTextView,
      @NonNull final ImageView overviewIcon, @NonNull final TextView overviewLabelTextView) {
    this.rootView = rootView;
    this.ecoDetailsTextView = ecoDetailsTextView;
    this.ecoGroup = ecoGroup;
    this.ecoIcon = ecoIcon;
    this.ecoLabelTextView = ecoLabelTextView;
    this.highlightsDetailsTextView = highlightsDetailsTextView;
    this.highlightsGroup = highlightsGroup;
    this.highlightsIcon = highlightsIcon;
    this.highlightsLabelTextView = highlightsLabelTextView;
    this.containerLayout = containerLayout;
    this.overviewDetailsTextView = overviewDetailsTextView;
    this.overviewIcon = overviewIcon;
    this.overviewLabelTextView = overviewLabelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyOverviewBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The eight eco and highlights views are resolved first, then the root is cast, then the three
    // overview views are resolved. A missing view stops the search at once. For example, with
    // ecoIcon absent, id is R.id.ecoIcon and neither the highlights nor the overview lookups run.
    missingId: {
      id = R.id.ecoDetailsTextView;
      final TextView ecoDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ecoDetailsTextView == null) {
        break missingId;
      }

      id = R.id.ecoGroup;
      final Group ecoGroup = ViewBindings.findChildViewById(rootView, id);
      if (ecoGroup == null) {
        break missingId;
      }

      id = R.id.ecoIcon;
      final ImageView ecoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecoIcon == null) {
        break missingId;
      }

      id = R.id.ecoLabelTextView;
      final TextView ecoLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ecoLabelTextView == null) {
        break missingId;
      }

      id = R.id.highlightsDetailsTextView;
      final TextView highlightsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsDetailsTextView == null) {
        break missingId;
      }

      id = R.id.highlightsGroup;
      final Group highlightsGroup = ViewBindings.findChildViewById(rootView, id);
      if (highlightsGroup == null) {
        break missingId;
      }

      id = R.id.highlightsIcon;
      final ImageView highlightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightsIcon == null) {
        break missingId;
      }

      id = R.id.highlightsLabelTextView;
      final TextView highlightsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsLabelTextView == null) {
        break missingId;
      }

      // The cast sits mid-sequence. A root of another class therefore throws a ClassCastException
      // after the eco and highlights views are found but before any overview view is checked.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.overviewDetailsTextView;
      final TextView overviewDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (overviewDetailsTextView == null) {
        break missingId;
      }

      id = R.id.overviewIcon;
      final ImageView overviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (overviewIcon == null) {
        break missingId;
      }

      id = R.id.overviewLabelTextView;
      final TextView overviewLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (overviewLabelTextView == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as containerLayout.
      return new PropertyOverviewBinding((ConstraintLayout) rootView, ecoDetailsTextView, ecoGroup,
          ecoIcon, ecoLabelTextView, highlightsDetailsTextView, highlightsGroup, highlightsIcon,
          highlightsLabelTextView, containerLayout, overviewDetailsTextView, overviewIcon,
          overviewLabelTextView);
    }
    // The message carries the resource name of the first absent id, for example one ending in
    // id/ecoIcon in the case above.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
