/*
 * Binds a screen under a ConstraintLayout root with a toolbar, a text view, a name entry field, a
 * progress bar and a next button. Two inflate overloads create the layout and pass it to bind.
 * bind resolves each child by ID in a fixed order and either returns a binding with every field
 * set or throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class SelectionResult implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText userNameEdit;

  /**
   * Parameter order differs from field declaration order; bind passes its arguments in this
   * constructor's order.
   */
  private SelectionResult(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ConstraintLayout container, @NonNull EditText userNameEdit,
      @NonNull ProgressBar loadingBar, @NonNull MaterialButton nextButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.loadingBar = loadingBar;
    this.container = container;
    this.textView = textView;
    this.toolbar = toolbar;
    this.userNameEdit = userNameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionResult inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and comes back
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionResult inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionResult bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is reused as container without a lookup, so it cannot raise the missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.userNameEditText;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userNameLoadingProgressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.userNameNextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view under this ID that is not an
      // androidx.appcompat Toolbar fails with a ClassCastException instead of the missing-ID
      // error.
      id = R.id.userNameToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectionResult((ConstraintLayout) rootView, textView, container, userNameEdit,
          loadingBar, nextButton, toolbar);
    }
    // id is the first absent view, checked in the order text, edit field, progress bar, button,
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
