/*
 * Gives typed access to the item_theme_home_v2 layout, whose root is a MaterialCardView rather
 * than a ConstraintLayout. inflate creates the layout and calls bind. bind takes the card from the
 * root itself, looks up the details container, the image and two text views beneath it, and throws
 * a NullPointerException with the name of the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class ThemeHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView cardRoot;

  /**
   * Refers to the same card as cardRoot; both are set from rootView in bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout detailsView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  private ThemeHomeBinding(@NonNull MaterialCardView cardRoot, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout detailsView, @NonNull AppCompatImageView imageView,
      @NonNull TextView infoView, @NonNull TextView nameView) {
    this.cardRoot = cardRoot;
    this.cardView = cardView;
    this.detailsView = detailsView;
    this.imageView = imageView;
    this.infoView = infoView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return cardRoot;
  }

  @NonNull
  public static ThemeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the card itself; passing attachToRoot true would make
    // inflate return parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_theme_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // that is not a MaterialCardView throws ClassCastException here, before any id is checked,
      // so that case is not reported through the missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.themeDetailsView;
      ConstraintLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.themeImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.themeInfoTextView;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.themeNameTextView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ThemeHomeBinding((MaterialCardView) rootView, cardView, detailsView, imageView,
          infoView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
