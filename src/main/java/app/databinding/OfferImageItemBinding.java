/*
 * Wraps an offer image item layout. inflate builds the view tree, and bind looks up the image and
 * watermark views under its root. If a view is absent, bind fails with a NullPointerException that
 * names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

public final class OfferImageItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final ImageView watermarkImageView;

  private OfferImageItemBinding(ConstraintLayout rootView,
      ImageView imageView, ImageView watermarkImageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.watermarkImageView = watermarkImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfferImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean delegatedToParent) {
    // The layout is inflated without being attached, so bind runs on the detached root; parent is
    // used only when delegatedToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.item_offer_image, parent, false);
    if (delegatedToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferImageItemBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of the labeled block leaves id holding
    // the view that was not found, and the message below resolves that id to a resource name.
    missingId: {
      id = R.id.offerImageItemImageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.offerImageItemWatermarkImageView;
      ImageView watermarkImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (watermarkImageView == null) {
        break missingId;
      }

      return new OfferImageItemBinding((ConstraintLayout) rootView, imageView, watermarkImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
