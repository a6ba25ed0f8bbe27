/*
 * Binds one filter result list item. inflate builds item_filter_result_list, and bind resolves its
 * background, gradient and foreground images, its button and its title beneath a ConstraintLayout
 * root. Every lookup must succeed: the first missing view ends bind with a NullPointerException
 * carrying the id's resource name, and no binding is created. The returned object just holds the
 * found views, with getRoot giving back the cast root.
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

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class FilterResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterBackground;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final ImageView filterForeground;

  @NonNull
  public final ImageView filterGradient;

  @NonNull
  public final TextView filterTitle;

  private FilterResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterBackground, @NonNull MaterialButton filterButton,
      @NonNull ImageView filterForeground, @NonNull ImageView filterGradient,
      @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterBackground = filterBackground;
    this.filterButton = filterButton;
    this.filterForeground = filterForeground;
    this.filterGradient = filterGradient;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params to the inflated root here. Attach is always false in
    // this call, so the root is added to parent at most once, by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterResultItemBinding bind(@NonNull View rootView) {
    // The five lookups run in field order: background, button, foreground, gradient, title. For
    // example, with only filterGradient missing, the first three succeed and the message names
    // filterGradient.
    int id;
    missingId: {
      id = R.id.filterBackground;
      ImageView filterBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBackground == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterForeground;
      ImageView filterForeground = ViewBindings.findChildViewById(rootView, id);
      if (filterForeground == null) {
        break missingId;
      }

      id = R.id.filterGradient;
      ImageView filterGradient = ViewBindings.findChildViewById(rootView, id);
      if (filterGradient == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new FilterResultItemBinding((ConstraintLayout) rootView, filterBackground,
          filterButton, filterForeground, filterGradient, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
