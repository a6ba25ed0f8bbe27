/*
 * View binding for a guest information section. bind finds a chevron image and the body, error and
 * section-header texts under the root by id, then wraps them with the root. headerLayout is not
 * looked up: it is the root cast to ConstraintLayout, so getRoot and headerLayout return the same
 * view. A missing child makes bind throw a NullPointerException naming its resource id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class GuestInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView sectionHeader;

  private GuestInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImage, @NonNull TextView bodyText, @NonNull TextView errorText,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.bodyText = bodyText;
    this.errorText = errorText;
    this.headerLayout = headerLayout;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups check the chevron, body, error and section header in that order, and the first null
    // ends the block.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.guestInformationBodyTextView;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.guestInformationErrorTextView;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the error text's id. That is harmless, because
      // the next step overwrites id before any break can occur.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.guestsSectionHeader;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new GuestInformationBinding((ConstraintLayout) rootView, chevronImage, bodyText,
          errorText, headerLayout, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
