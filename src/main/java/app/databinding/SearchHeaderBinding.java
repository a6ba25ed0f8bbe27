/*
 * Inflates or wraps the search header layout and collects its back button, header button and two
 * text views, plus the binding of the included user picture. inflate passes the root to bind,
 * which looks up the ids in order and binds the included layout through UserPictureBinding. bind
 * throws a NullPointerException naming the first id not found. The root must be a
 * MaterialCardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

/**
 * Binding for R.layout.where_to as the search header of detail screens: back button, search text,
 * dates and guests, and the user picture.
 */
public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout navigationHeaderLongButton;

  @NonNull
  public final TextView searchTextDateAndGuests;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final UserPictureBinding userPictureLayout;

  private SearchHeaderBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout navigationHeaderLongButton,
      @NonNull TextView searchTextDateAndGuests, @NonNull TextView searchTextView,
      @NonNull UserPictureBinding userPictureLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.navigationHeaderLongButton = navigationHeaderLongButton;
    this.searchTextDateAndGuests = searchTextDateAndGuests;
    this.searchTextView = searchTextView;
    this.userPictureLayout = userPictureLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if any, only supplies layout params until addView below attaches
    // the view.
    View root = inflater.inflate(R.layout.where_to, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.navigationHeaderLongButton;
      ConstraintLayout navigationHeaderLongButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderLongButton == null) {
        break missingId;
      }

      id = R.id.searchTextDateAndGuests;
      TextView searchTextDateAndGuests = ViewBindings.findChildViewById(rootView, id);
      if (searchTextDateAndGuests == null) {
        break missingId;
      }

      // The field name differs from the id: this lookup uses textSearch to fill searchTextView.
      id = R.id.textSearch;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.userPictureLayout;
      View userPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPictureLayout == null) {
        break missingId;
      }
      // Only the included layout's binding is stored, not the view found by the include's id.
      UserPictureBinding userPictureLayoutBinding = UserPictureBinding.bind(userPictureLayout);

      // The cast to MaterialCardView comes after all the lookups, so a wrong root type only shows
      // up once every view has been found.
      return new SearchHeaderBinding((MaterialCardView) rootView, backButton,
          navigationHeaderLongButton, searchTextDateAndGuests, searchTextView,
          userPictureLayoutBinding);
    }
    // id still holds the id that failed, and getResourceName turns it into package:id/name form
    // for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
