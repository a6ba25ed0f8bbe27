/*
 * Binds the account bottom sheet layout, whose only required child is an included layout. bind
 * finds that child by ID and wraps it in its own nested binding, exposed as loginSheet. If the
 * child is absent, bind throws a NullPointerException naming the ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class BottomSheetAccountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AccountFooterBinding loginSheet;

  private BottomSheetAccountBinding(ConstraintLayout rootView,
      AccountFooterBinding loginSheet) {
    this.rootView = rootView;
    this.loginSheet = loginSheet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params, and added by hand when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.component_bottom_sheet_login;
      View loginSheet = ViewBindings.findChildViewById(rootView, id);
      // The found child becomes the root passed to AccountFooterBinding.bind. The outer root must
      // be a ConstraintLayout for the cast on the next line to succeed.
      if (loginSheet != null) {
        AccountFooterBinding binding_loginSheet = AccountFooterBinding.bind(loginSheet);
        return new BottomSheetAccountBinding((ConstraintLayout) rootView, binding_loginSheet);
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
