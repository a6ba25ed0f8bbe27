/*
 * Wraps a LinearLayout holding a privacy policy button, a text view and a terms button, handing
 * them out as final fields. bind resolves the three IDs in order and throws with the resource name
 * of the first one it cannot find. Unlike the ConstraintLayout-based bindings, this root is cast
 * to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class PrivacyTosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton privacyButton;

  @NonNull
  public final TextView tosText;

  @NonNull
  public final MaterialButton tosButton;

  private PrivacyTosBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton privacyButton,
      @NonNull TextView tosText, @NonNull MaterialButton tosButton) {
    this.rootView = rootView;
    this.privacyButton = privacyButton;
    this.tosText = tosText;
    this.tosButton = tosButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyTosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicyButton;
      MaterialButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // The text view is looked up under the generic ID textView, so another view with that ID
      // reached earlier in the search under the same root would be returned instead.
      id = R.id.textView;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      id = R.id.tosButton;
      MaterialButton tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      return new PrivacyTosBinding((LinearLayout) rootView, privacyButton, tosText, tosButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
