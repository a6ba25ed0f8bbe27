/*
 * Binds a tax row layout whose root is a LinearLayout holding a description text and an inner
 * layout. It offers only bind, so the caller inflates the layout and passes the root in. A missing
 * child ID produces a NullPointerException carrying that ID's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class TaxItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an ID lookup.
   */
  public final LinearLayout taxRoot;

  public final TextView taxDescription;

  public final LinearLayout taxItemLayout;

  private TaxItemBinding(LinearLayout rootView, LinearLayout taxRoot,
      TextView taxDescription, LinearLayout taxItemLayout) {
    this.rootView = rootView;
    this.taxRoot = taxRoot;
    this.taxDescription = taxDescription;
    this.taxItemLayout = taxItemLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaxItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Runs first and unconditionally; a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout taxRoot = (LinearLayout) rootView;

      id = R.id.taxDescription;
      TextView taxDescription = ViewBindings.findChildViewById(rootView, id);
      if (taxDescription == null) {
        break missingId;
      }

      id = R.id.taxItemLayout;
      LinearLayout taxItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxItemLayout == null) {
        break missingId;
      }

      return new TaxItemBinding((LinearLayout) rootView, taxRoot, taxDescription, taxItemLayout);
    }
    // id still holds the lookup that returned null, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
