/*
 * Inflates or wraps the bottom_sheet_house_rules layout and exposes its toolbar, its divider and a
 * nested HouseRulesBinding for the included rules component. inflate always inflates without
 * attaching, optionally adds the result to parent itself, and then hands the view to bind. bind
 * finds the three IDs in order and throws naming the first missing one.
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

public final class HouseRulesSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HouseRulesBinding houseRulesBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialToolbar toolbar;

  private HouseRulesSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull HouseRulesBinding houseRulesBinding,
      @NonNull View divider) {
    this.rootView = rootView;
    this.houseRulesBinding = houseRulesBinding;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly. With false, the parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static HouseRulesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_house_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseRulesSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The included component is found as a plain View and then passed to HouseRulesBinding.bind.
      // The field stores that nested binding rather than the view.
      id = R.id.component_booking_house_rules;
      View component_booking_house_rules = ViewBindings.findChildViewById(rootView, id);
      if (component_booking_house_rules == null) {
        break missingId;
      }
      HouseRulesBinding houseRulesBinding = HouseRulesBinding.bind(component_booking_house_rules);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HouseRulesSheetBinding((ConstraintLayout) rootView, toolbar, houseRulesBinding,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
