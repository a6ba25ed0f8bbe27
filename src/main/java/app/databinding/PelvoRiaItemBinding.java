/*
 * Wraps one list item of the item_ski_resort layout and holds its description, image, name and
 * SafeCheckBox views. inflate creates the tree, and bind resolves all four children. bind rejects
 * a layout that lacks any of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.ui.components.SafeCheckBox;

public final class PelvoRiaItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionTextView;

  public final ImageView imageView;

  public final TextView nameTextView;

  public final SafeCheckBox selectionCheckBox;

  private PelvoRiaItemBinding(ConstraintLayout rootView,
      TextView descriptionTextView, ImageView imageView,
      TextView nameTextView, SafeCheckBox selectionCheckBox) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.selectionCheckBox = selectionCheckBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PelvoRiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean delegatedToParent) {
    // attachToRoot stays false so the view is never added twice; when delegatedToParent is true
    // the view is added to parent by hand before binding, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ski_resort, parent, false);
    if (delegatedToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PelvoRiaItemBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order (description, image, name, checkbox); the first one that
    // returns null breaks out with id still set to that view, so only that view is reported.
    missingId: {
      id = R.id.pelvoRiaDescriptionTextView;
      TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.pelvoRiaImageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pelvoRiaNameTextView;
      TextView nameTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pelvoRiaSelectionCheckBox;
      SafeCheckBox selectionCheckBox = (SafeCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PelvoRiaItemBinding((ConstraintLayout) rootView, descriptionTextView, imageView,
          nameTextView, selectionCheckBox);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
