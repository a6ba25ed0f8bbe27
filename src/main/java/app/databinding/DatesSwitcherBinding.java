/*
 * Holds the views of a check-in and check-out dates switcher. bind looks up the two text
 * switchers, the divider and the divider image under a given root by id. It either returns a
 * binding holding all four or throws. There is no state beyond these final references, so nothing
 * here updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatesSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitcher checkInTextSwitcher;

  @NonNull
  public final TextSwitcher checkOutTextSwitcher;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dividerImageView;

  private DatesSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher checkInTextSwitcher, @NonNull TextSwitcher checkOutTextSwitcher,
      @NonNull View divider, @NonNull ImageView dividerImageView) {
    this.rootView = rootView;
    this.checkInTextSwitcher = checkInTextSwitcher;
    this.checkOutTextSwitcher = checkOutTextSwitcher;
    this.divider = divider;
    this.dividerImageView = dividerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view.
    missingId: {
      id = R.id.checkInTextSwitcher;
      TextSwitcher checkInTextSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (checkInTextSwitcher == null) {
        break missingId;
      }

      id = R.id.checkOutTextSwitcher;
      TextSwitcher checkOutTextSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (checkOutTextSwitcher == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as a plain View, so no cast is made and any view with that id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      ImageView dividerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new DatesSwitcherBinding((ConstraintLayout) rootView, checkInTextSwitcher,
          checkOutTextSwitcher, divider, dividerImageView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
