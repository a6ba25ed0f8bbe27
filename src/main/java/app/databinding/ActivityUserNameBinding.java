/*
 * A view binding: bind looks up each required child by id in a fixed order and fails on the first
 * one absent, and both inflate overloads end in bind, so every instance holds non-null views.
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

import com.brarivia.brarivia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_user_name: the text asking for a name, the name field, the progress bar,
 * the next button and the toolbar.
 */
public final class ActivityUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * The field name differs from its id: it is bound from R.id.userNameEditText.
   */
  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final ProgressBar userNameLoadingProgressBar;

  /**
   * Bound from R.id.userNameNextButton; the toolbar likewise comes from R.id.userNameToolbar.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityUserNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull EditText userNameEdit, @NonNull ProgressBar userNameLoadingProgressBar,
      @NonNull MaterialButton nextButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textView = textView;
    this.userNameEdit = userNameEdit;
    this.userNameLoadingProgressBar = userNameLoadingProgressBar;
    this.nextButton = nextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the layout params come from parent; attaching, when asked, is
    // a separate addView.
    View root = inflater.inflate(R.layout.activity_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, and any break jumps past the return to the
    // error below with id still naming the view that was missing.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.userNameEditText;
      EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userNameLoadingProgressBar;
      ProgressBar userNameLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userNameLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.userNameNextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.userNameToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityUserNameBinding((ConstraintLayout) rootView, textView, userNameEdit,
          userNameLoadingProgressBar, nextButton, toolbar);
    }
    // getResourceName gives the full name, such as package:id/userNameToolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
