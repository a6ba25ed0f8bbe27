/*
 * Wraps one additional house-rule row: a title and a description text view inside a
 * ConstraintLayout root. inflate creates the row from item_house_rules_additional and calls bind.
 * bind resolves the two text views by ID and throws a NullPointerException with the resource name
 * of the first absent one. Because the constructor is private, every instance comes through bind
 * with both fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class ItemHouseRulesAdditionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView houseRuleAdditionalDescriptionTextView;

  @NonNull
  public final TextView houseRuleAdditionalTitleTextView;

  private ItemHouseRulesAdditionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView houseRuleAdditionalDescriptionTextView,
      @NonNull TextView houseRuleAdditionalTitleTextView) {
    this.rootView = rootView;
    this.houseRuleAdditionalDescriptionTextView = houseRuleAdditionalDescriptionTextView;
    this.houseRuleAdditionalTitleTextView = houseRuleAdditionalTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseRulesAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent here only lets the
    // inflater build layout params for the row. addView below attaches it only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_house_rules_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseRulesAdditionalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The description is checked before the title, so a row missing both reports the description
      // ID.
      id = R.id.houseRuleAdditionalDescriptionTextView;
      TextView houseRuleAdditionalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseRuleAdditionalDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.houseRuleAdditionalTitleTextView;
      TextView houseRuleAdditionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseRuleAdditionalTitleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemHouseRulesAdditionalBinding((ConstraintLayout) rootView,
          houseRuleAdditionalDescriptionTextView, houseRuleAdditionalTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
