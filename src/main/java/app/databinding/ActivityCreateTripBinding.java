/*
 * Binds the create-trip screen layout to typed view references so callers avoid repeated lookups.
 * Callers reach it through inflate, which builds the layout and hands the root to bind, or they
 * call bind directly on a view already inflated from that layout. bind resolves each required
 * child by ID in a fixed order and stops at the first one missing, throwing with that ID's
 * resource name. Only a complete set produces an instance, so every public field is non-null. The
 * root must be a ConstraintLayout, since bind casts it without a check.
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

public final class ActivityCreateTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createTripButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText createTripEditText;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleTextView;

  private ActivityCreateTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createTripButton, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText createTripEditText, @NonNull ProgressBar loadingProgressBar,
      @NonNull Toolbar toolbar, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.createTripButton = createTripButton;
    this.contentLayout = contentLayout;
    this.createTripEditText = createTripEditText;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; parent is
    // still passed so the root's layout params come from it. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTripBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.createTripButton;
      MaterialButton createTripButton = ViewBindings.findChildViewById(rootView, id);
      if (createTripButton == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a child found by ID, so it needs no null
      // check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.createTripEditText;
      EditText createTripEditText = ViewBindings.findChildViewById(rootView, id);
      if (createTripEditText == null) {
        break missingId;
      }

      id = R.id.createTripLoadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.createTripToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityCreateTripBinding((ConstraintLayout) rootView, createTripButton,
          contentLayout, createTripEditText, loadingProgressBar, toolbar, titleTextView);
    }
    // id still holds the lookup that failed. For example, if the edit text is absent, the break
    // leaves id at R.id.createTripEditText, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
