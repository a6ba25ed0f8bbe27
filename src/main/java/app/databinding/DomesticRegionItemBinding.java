/*
 * Creates and binds one region list item. inflate builds the item layout and bind resolves a count
 * text view, an image view and a name text view by ID under a ConstraintLayout root. A missing ID
 * makes bind throw an exception naming it, so a broken item layout fails as soon as it is bound,
 * not later when it is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class DomesticRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeCountTextView;

  @NonNull
  public final ImageView regionImageView;

  @NonNull
  public final TextView regionNameTextView;

  private DomesticRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeCountTextView, @NonNull ImageView regionImageView,
      @NonNull TextView regionNameTextView) {
    this.rootView = rootView;
    this.homeCountTextView = homeCountTextView;
    this.regionImageView = regionImageView;
    this.regionNameTextView = regionNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DomesticRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item root itself, which bind needs. The parent
    // still supplies layout params, and attaching happens only if the caller asks for it.
    View root = inflater.inflate(R.layout.item_domestic_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both entry points, so views built elsewhere go through the same checks.
    return bind(root);
  }

  @NonNull
  public static DomesticRegionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeCountTextView;
      TextView homeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeCountTextView == null) {
        break missingId;
      }

      id = R.id.regionImageView;
      // Must be an ImageView or a subclass of it, or this assignment throws ClassCastException.
      ImageView regionImageView = ViewBindings.findChildViewById(rootView, id);
      if (regionImageView == null) {
        break missingId;
      }

      id = R.id.regionNameTextView;
      TextView regionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTextView == null) {
        break missingId;
      }

      return new DomesticRegionItemBinding((ConstraintLayout) rootView, homeCountTextView,
          regionImageView, regionNameTextView);
    }
    // This line is reached only through a break; id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
