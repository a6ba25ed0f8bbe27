/*
 * Inflates or wraps the recover password layout and collects its email input and email layout,
 * progress bar, recover button and toolbar. inflate hands the root to bind. bind casts the root to
 * ConstraintLayout for both rootView and contentLayout, then finds the remaining views by id in
 * order. It throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.ContentLoadingProgressBar;

/**
 * Binding for R.layout.fragment_recover_password: the email field, the recover button and its
 * progress bar; the root doubles as contentLayout, the snackbar anchor.
 */
public final class RecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final MaterialButton recoverButton;

  @NonNull
  public final Toolbar toolbar;

  private RecoverPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull MaterialButton recoverButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.progressBar = progressBar;
    this.recoverButton = recoverButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, addView below adds the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoverPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so the error after the block names the view that was missing.
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recoverButton;
      MaterialButton recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      // Lookups run in order, so when several views are missing only the first is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same view is passed twice: once as the root and once, through contentLayout, as the
      // content layout.
      return new RecoverPasswordBinding((ConstraintLayout) rootView, contentLayout, emailInput,
          emailLayout, progressBar, recoverButton, toolbar);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
