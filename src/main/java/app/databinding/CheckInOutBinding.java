/*
 * Binds a check-in/check-out layout: two TextSwitchers and a divider image found under a
 * ConstraintLayout root. bind looks them up in order and throws a NullPointerException naming the
 * first missing id. Otherwise it returns a binding that holds all three, with getRoot returning
 * the cast root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class CheckInOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitcher checkInTextSwitcher;

  @NonNull
  public final TextSwitcher checkOutTextSwitcher;

  @NonNull
  public final ImageView dividerImageView;

  private CheckInOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher checkInTextSwitcher, @NonNull TextSwitcher checkOutTextSwitcher,
      @NonNull ImageView dividerImageView) {
    this.rootView = rootView;
    this.checkInTextSwitcher = checkInTextSwitcher;
    this.checkOutTextSwitcher = checkOutTextSwitcher;
    this.dividerImageView = dividerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInOutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw below reports whichever lookup failed. For
    // example, if checkOutTextSwitcher is absent, checkInTextSwitcher was already found, the
    // message names checkOutTextSwitcher, and dividerImageView is never looked up.
    int id;
    missingId: {
      id = R.id.checkInTextSwitcher;
      TextSwitcher checkInTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (checkInTextSwitcher == null) {
        break missingId;
      }

      id = R.id.checkOutTextSwitcher;
      TextSwitcher checkOutTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (checkOutTextSwitcher == null) {
        break missingId;
      }

      id = R.id.dividerImageView;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      return new CheckInOutBinding((ConstraintLayout) rootView, checkInTextSwitcher,
          checkOutTextSwitcher, dividerImageView);
    }
    // Built only on the failure path, after a break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
