/*
 * Wraps the bottom_sheet_app_update layout as a view binding whose root is a ConstraintLayout.
 * inflate builds the view tree and hands it to bind. bind looks up the one required child, wraps
 * it in its own UpdateDialogBinding and keeps both. If the child is absent, binding ends in a
 * NullPointerException that names the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

public final class AppUpdateSheetBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final UpdateDialogBinding appUpdateComponent;

  private AppUpdateSheetBinding(ConstraintLayout rootView,
      UpdateDialogBinding appUpdateComponent) {
    this.rootView = rootView;
    this.appUpdateComponent = appUpdateComponent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppUpdateSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater use parent for layout params,
    // and leaves adding the view to this method. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppUpdateSheetBinding bind(View rootView) {
    int id;
    missingId: {
      View appUpdateComponent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.component_app_update);
      if (appUpdateComponent == null) {
        break missingId;
      }
      UpdateDialogBinding binding_appUpdateComponent = UpdateDialogBinding.bind(appUpdateComponent);

      return new AppUpdateSheetBinding((ConstraintLayout) rootView, binding_appUpdateComponent);
    }
    // Reached only by breaking out of the labeled block; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
