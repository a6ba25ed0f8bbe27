/*
 * Binds the email sign-in fragment layout under a ConstraintLayout root. It holds a toolbar, a
 * title, email and password inputs each inside a TextInputLayout, a sign-in button,
 * recover-password and sign-up text views, and a progress bar. inflate builds the tree and passes
 * it to bind, which resolves ten children in field order and builds the holder only if all of them
 * exist. The root appears both as getRoot() and as the root field. A missing child ends binding
 * with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

public final class LoginWithEmailBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonLoginWithEmail;

  public final TextView buttonRecoverPassword;

  public final TextView buttonSignUp;

  public final TextInputEditText emailInput;

  /**
   * emailInput and emailLayout are looked up separately by their own ids, so the layout must
   * contain both.
   */
  public final TextInputLayout emailLayout;

  /**
   * The same object as rootView; both fields refer to the cast root.
   */
  public final ConstraintLayout root;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordLayout;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final Toolbar toolbar;

  private LoginWithEmailBinding(ConstraintLayout rootView,
      MaterialButton buttonLoginWithEmail, TextView buttonRecoverPassword,
      TextView buttonSignUp, TextInputEditText emailInput,
      TextInputLayout emailLayout, ConstraintLayout root,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      ProgressBar progressBar, TextView titleText, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLoginWithEmail = buttonLoginWithEmail;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.buttonSignUp = buttonSignUp;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.root = root;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginWithEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups below share one id variable; each overwrites it just before searching, so the
   * error path always reports the lookup that failed.
   */
  public static LoginWithEmailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLoginWithEmail;
      MaterialButton buttonLoginWithEmail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.buttonRecoverPassword;
      TextView buttonRecoverPassword = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.buttonSignUp;
      TextView buttonSignUp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Cast, not looked up: findChildViewById searches below rootView, so the root is taken
      // directly and cannot trigger the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.passwordInput;
      TextInputEditText passwordInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The field name titleText does not match the resource id it is read from; renaming the id
      // requires changing this line, not the field.
      id = R.id.titleSignInBrarivia;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order follows the constructor, with root placed between emailLayout and
      // passwordInput to keep the fields' alphabetical order.
      return new LoginWithEmailBinding((ConstraintLayout) rootView, buttonLoginWithEmail,
          buttonRecoverPassword, buttonSignUp, emailInput, emailLayout, root, passwordInput,
          passwordLayout, progressBar, titleText, toolbar);
    }
    // If the email input were removed from the layout, for example, the first three lookups pass
    // and the message names the emailInput resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
