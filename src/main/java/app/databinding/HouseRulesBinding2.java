/*
 * Gives typed access to a house-rules section made of a RecyclerView and its title text. bind is
 * the only entry point: it takes an already inflated ConstraintLayout root and finds both children
 * by ID. It either returns an instance or throws a NullPointerException naming the missing ID. The
 * RecyclerView is only exposed, so any adapter or layout manager is set by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class HouseRulesBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView houseRulesRecyclerView;

  @NonNull
  public final TextView houseRulesTitleTextView;

  private HouseRulesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView houseRulesRecyclerView, @NonNull TextView houseRulesTitleTextView) {
    this.rootView = rootView;
    this.houseRulesRecyclerView = houseRulesRecyclerView;
    this.houseRulesTitleTextView = houseRulesTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseRulesBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The list is looked up first, so if both children are absent the error names
      // houseRulesRecyclerView.
      id = R.id.houseRulesRecyclerView;
      RecyclerView houseRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (houseRulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.houseRulesTitleTextView;
      TextView houseRulesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (houseRulesTitleTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is another type.
      return new HouseRulesBinding2((ConstraintLayout) rootView, houseRulesRecyclerView,
          houseRulesTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
