/*
 * Wraps the add-booking screen's layout in typed references to its views. The inflate methods
 * build the view tree and pass it to bind, which looks up each required child by ID in turn. The
 * first child it cannot find stops the lookup with a NullPointerException naming that ID's
 * resource. Callers then reach the views through the public final fields and use getRoot, the
 * ConstraintLayout at the top of the tree, as the screen's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

public final class ActivityAddBookingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also exposed as root2.
   */
  private final ConstraintLayout rootView;

  public final ProgressBar addBookingProgress;

  public final Group inputGroup;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so it is always the same
   * object getRoot returns.
   */
  public final ConstraintLayout root2;

  public final ProgressBar loadingProgress;

  public final TextInputEditText lastNameEdit;

  public final TextInputLayout lastNameLayout;

  public final TextInputEditText pinEdit;

  public final TextInputLayout pinLayout;

  public final MaterialButton addBookingButton;

  public final TextView subtitle;

  public final TextView title;

  public final Toolbar toolbar;

  private ActivityAddBookingBinding(ConstraintLayout rootView,
      ProgressBar addBookingProgress, Group inputGroup,
      ConstraintLayout root2, ProgressBar loadingProgress,
      TextInputEditText lastNameEdit, TextInputLayout lastNameLayout,
      TextInputEditText pinEdit, TextInputLayout pinLayout,
      MaterialButton addBookingButton, TextView subtitle, TextView title,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.addBookingProgress = addBookingProgress;
    this.inputGroup = inputGroup;
    this.root2 = root2;
    this.loadingProgress = loadingProgress;
    this.lastNameEdit = lastNameEdit;
    this.lastNameLayout = lastNameLayout;
    this.pinEdit = pinEdit;
    this.pinLayout = pinLayout;
    this.addBookingButton = addBookingButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the caller must add getRoot() to the screen
   * itself.
   */
  public static ActivityAddBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddBookingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater can still use parent for layout params,
    // then attaches by hand. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_add_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddBookingBinding bind(View rootView) {
    // Holds the ID being looked up. When a lookup returns null, control breaks out of the labelled
    // block with id still naming that view, so the message below reports exactly which one is
    // missing.
    int id;
    missingId: {
      id = R.id.addBookingBigLoadingProgressBar;
      ProgressBar addBookingProgress = ViewBindings.findChildViewById(rootView, id);
      if (addBookingProgress == null) {
        break missingId;
      }

      id = R.id.addBookingInputGroup;
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out. A root of another type throws
      // ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout root2 = (ConstraintLayout) rootView;

      id = R.id.addBookingLoadingProgressBar;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.bookingLastNameEditText;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.bookingLastNameLayout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.bookingPinEditText;
      TextInputEditText pinEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinEdit == null) {
        break missingId;
      }

      id = R.id.bookingPinLayout;
      TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddBooking;
      MaterialButton addBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookingButton == null) {
        break missingId;
      }

      id = R.id.createBookingSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.createBookingTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.createBookingToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityAddBookingBinding((ConstraintLayout) rootView, addBookingProgress,
          inputGroup, root2, loadingProgress, lastNameEdit, lastNameLayout, pinEdit, pinLayout,
          addBookingButton, subtitle, title, toolbar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
