/*
 * Holds references to the views of a search header and to a nested binding for an included user
 * picture layout. The static bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it fails to find. It then binds the included layout
 * through UserPictureBinding.bind and passes everything to the private constructor. The root is
 * exposed twice: as rootView through getRoot, and as headerLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSearch;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView brariviaLogoImage;

  @NonNull
  public final ConstraintLayout navigationHeaderLongButton;

  @NonNull
  public final MaterialCardView searchLayout;

  @NonNull
  public final MaterialTextView textDates;

  @NonNull
  public final MaterialTextView textGuests;

  @NonNull
  public final MaterialTextView textSearchExpanded;

  /**
   * Built by UserPictureBinding.bind from the view found under the userPictureExpandedLayout id.
   */
  @NonNull
  public final UserPictureBinding userPictureExpandedBinding;

  private SearchHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSearch, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView brariviaLogoImage, @NonNull ConstraintLayout navigationHeaderLongButton,
      @NonNull MaterialCardView searchLayout, @NonNull MaterialTextView textDates,
      @NonNull MaterialTextView textGuests, @NonNull MaterialTextView textSearchExpanded,
      @NonNull UserPictureBinding userPictureExpandedBinding) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.headerLayout = headerLayout;
    this.brariviaLogoImage = brariviaLogoImage;
    this.navigationHeaderLongButton = navigationHeaderLongButton;
    this.searchLayout = searchLayout;
    this.textDates = textDates;
    this.textGuests = textGuests;
    this.textSearchExpanded = textSearchExpanded;
    this.userPictureExpandedBinding = userPictureExpandedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // was just searched.
    missingId: {
      id = R.id.buttonSearch;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the header view is taken by casting
      // the root. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.brariviaLogoImage;
      ImageView brariviaLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (brariviaLogoImage == null) {
        break missingId;
      }

      id = R.id.navigationHeaderLongButton;
      ConstraintLayout navigationHeaderLongButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderLongButton == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      MaterialCardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textDates;
      MaterialTextView textDates = ViewBindings.findChildViewById(rootView, id);
      if (textDates == null) {
        break missingId;
      }

      id = R.id.textGuests;
      MaterialTextView textGuests = ViewBindings.findChildViewById(rootView, id);
      if (textGuests == null) {
        break missingId;
      }

      id = R.id.textSearchExpanded;
      MaterialTextView textSearchExpanded = ViewBindings.findChildViewById(rootView, id);
      if (textSearchExpanded == null) {
        break missingId;
      }

      // The id looked up, and reported on failure, is userPictureExpandedLayout, which differs
      // from the field name userPictureExpandedBinding.
      id = R.id.userPictureExpandedLayout;
      View userPictureExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPictureExpandedLayout == null) {
        break missingId;
      }
      // The nested bind runs only after every other child was found, so a missing outer view is
      // reported before UserPictureBinding.bind is called.
      UserPictureBinding binding_userPictureExpanded = UserPictureBinding.bind(userPictureExpandedLayout);

      // rootView is cast again for the constructor; the earlier cast into headerLayout has already
      // succeeded by this point.
      return new SearchHeaderBinding2((ConstraintLayout) rootView, buttonSearch, dividerBottom,
          dividerTop, headerLayout, brariviaLogoImage, navigationHeaderLongButton, searchLayout,
          textDates, textGuests, textSearchExpanded, binding_userPictureExpanded);
    }
    // This is reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
