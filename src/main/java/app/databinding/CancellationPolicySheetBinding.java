/*
 * Binds the cancellation-policy bottom sheet. inflate creates the layout; bind then resolves the
 * toolbar, the included policy component and the divider by ID, wrapping the included component in
 * its own binding. Any missing ID ends bind with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

public final class CancellationPolicySheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CancellationPolicyBinding componentCancellationPolicy;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order differs from the field order: componentCancellationPolicy is filled from
   * the third parameter, cancellationPolicy. Callers must pass the arguments in the parameter
   * order.
   */
  private CancellationPolicySheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull CancellationPolicyBinding cancellationPolicy,
      @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.componentCancellationPolicy = cancellationPolicy;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationPolicySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind expects. The parent is still used to build layout params, and
    // attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationPolicySheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar field is found by the ID bottomSheetToolbar, so search the layout by that ID,
      // not by the field name.
      id = R.id.bottomSheetToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.component_cancellation_policy;
      View componentCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (componentCancellationPolicy == null) {
        break missingId;
      }
      // The nested binding is built from the included view found just above, so its lookups stay
      // inside that subtree.
      CancellationPolicyBinding binding_componentCancellationPolicy = CancellationPolicyBinding.bind(componentCancellationPolicy);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CancellationPolicySheetBinding((ConstraintLayout) rootView, toolbar,
          binding_componentCancellationPolicy, divider);
    }
    // This line is reached only after a failed lookup; the message carries the full resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
