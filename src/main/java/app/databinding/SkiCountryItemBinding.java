/*
 * Inflates or wraps the item_ski_country layout and exposes its root and one text view. inflate
 * inflates detached, adds the view to parent when asked and then calls bind. bind finds
 * regionTextView and returns an instance, or throws naming that ID when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

/**
 * A view Binding object class for the {@link R.layout#item_ski_country} layout file.
 */
public final class SkiCountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root, cast to ConstraintLayout,
   * for both.
   */
  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final TextView regionText;

  private SkiCountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView regionText, @NonNull ConstraintLayout regionLayout) {
    this.rootView = rootView;
    this.regionText = regionText;
    this.regionLayout = regionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ski_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiCountryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.regionTextView;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      // No lookup is made for this layout: the root view is reused, so regionTextView is the only
      // ID that can be reported missing.
      ConstraintLayout regionLayout = (ConstraintLayout) rootView;

      return new SkiCountryItemBinding((ConstraintLayout) rootView, regionText, regionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
