/*
 * Holds the ConstraintLayout root of an already inflated layout together with its RecyclerView and
 * header text view. bind resolves the RecyclerView first and then the header. The first one not
 * found is named in a NullPointerException, so a returned binding always has both fields set.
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

public final class SkiExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView exploreHeader;

  private SkiExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView exploreHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.exploreHeader = exploreHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkiExploreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If both views are missing, the message names recyclerViewSkiExplore, since it is checked
    // first.
    missingId: {
      id = R.id.recyclerViewSkiExplore;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewExploreHeader;
      TextView exploreHeader = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SkiExploreBinding((ConstraintLayout) rootView, recyclerView, exploreHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
