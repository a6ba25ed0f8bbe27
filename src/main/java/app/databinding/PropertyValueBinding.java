/*
 * Binds a title and value text pair inside a ConstraintLayout root for the property-with-value
 * item layout. inflate builds the tree, optionally adds it to a parent, and calls bind, which
 * finds the two texts by id and throws naming the first absent one. containerLayout is the root
 * itself, so getRoot and containerLayout return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PropertyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView propertyTitleTextView;

  @NonNull
  public final TextView propertyValueTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  private PropertyValueBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView propertyTitleTextView,
      @NonNull final TextView propertyValueTextView,
      @NonNull final ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.propertyTitleTextView = propertyTitleTextView;
    this.propertyValueTextView = propertyValueTextView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyValueBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    final View root = inflater.inflate(R.layout.item_property_with_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PropertyValueBinding.bind(root);
  }

  @NonNull
  public static PropertyValueBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // There are only two lookups. If propertyTitleTextView is absent, id stays
    // R.id.propertyTitleTextView and the value text is never searched.
    missingId: {
      id = R.id.propertyTitleTextView;
      final TextView propertyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertyTitleTextView == null) {
        break missingId;
      }

      id = R.id.propertyValueTextView;
      final TextView propertyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (propertyValueTextView == null) {
        break missingId;
      }

      // The cast runs after both texts are found, so a root that is not a ConstraintLayout throws
      // a ClassCastException here rather than the missing-view error.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new PropertyValueBinding((ConstraintLayout) rootView, propertyTitleTextView,
          propertyValueTextView, containerLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
