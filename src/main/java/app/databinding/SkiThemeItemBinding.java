/*
 * Wraps an item card layout. inflate creates the card from R.layout.item_ski_theme and optionally
 * attaches it to the parent. bind resolves three children by id, takes the card from the root
 * itself, and throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkiThemeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleTextView;

  private SkiThemeItemBinding(@NonNull MaterialCardView rootView, @NonNull View bottomView,
      @NonNull ImageView imageView, @NonNull MaterialCardView cardView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself rather than the parent, and bind
    // needs the card. The parent still supplies the layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_ski_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkiThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks to the throw below, with id still set to the id that was searched.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the card is taken by casting it. cardView and
      // rootView are therefore the same object, and a root of another class throws
      // ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new SkiThemeItemBinding((MaterialCardView) rootView, bottomView, imageView, cardView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
