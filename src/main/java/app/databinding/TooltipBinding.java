/*
 * Binds a tooltip made of a text and two arrow images, one pointing up and one down, inside a
 * LinearLayout root. Either inflate overload builds the tree from the tooltip layout and passes
 * its root to bind. bind finds the three children and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipArrowDown;

  @NonNull
  public final ImageView tooltipArrowUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView tooltipArrowDown, @NonNull final ImageView tooltipArrowUp,
      @NonNull final TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipArrowDown = tooltipArrowDown;
    this.tooltipArrowUp = tooltipArrowUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for a detached tooltip: null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.view_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TooltipBinding.bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Ids use underscores while fields are camelCase, for example R.id.tooltip_arrow_down fills
    // tooltipArrowDown. An error message reports the underscore name.
    missingId: {
      id = R.id.tooltip_arrow_down;
      final ImageView tooltipArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowDown == null) {
        break missingId;
      }

      id = R.id.tooltip_arrow_up;
      final ImageView tooltipArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrowUp == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      final TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root of another class throws a
      // ClassCastException here.
      return new TooltipBinding((LinearLayout) rootView, tooltipArrowDown, tooltipArrowUp,
          tooltipText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
