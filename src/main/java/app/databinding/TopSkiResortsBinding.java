/*
 * Binds a top-ski-resorts layout rooted at a ConstraintLayout, which holds a RecyclerView and two
 * TextViews for a header and a curated-by note. bind looks up the three views in field order and
 * returns a binding only when all of them are found; otherwise the first absent id is named in a
 * NullPointerException.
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

public final class TopSkiResortsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTopSkiResorts;

  @NonNull
  public final TextView textViewCuratedByBrarivia;

  @NonNull
  public final TextView textViewTopSkiResortsHeader;

  /**
   * Reached only from bind, after all three lookups returned non-null.
   */
  private TopSkiResortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTopSkiResorts,
      @NonNull TextView textViewCuratedByBrarivia, @NonNull TextView textViewTopSkiResortsHeader) {
    this.rootView = rootView;
    this.recyclerViewTopSkiResorts = recyclerViewTopSkiResorts;
    this.textViewCuratedByBrarivia = textViewCuratedByBrarivia;
    this.textViewTopSkiResortsHeader = textViewTopSkiResortsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSkiResortsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.recyclerViewTopSkiResorts;
      RecyclerView recyclerViewTopSkiResorts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopSkiResorts == null) {
        break missingId;
      }

      // If the RecyclerView is found but the curated-by TextView is not, the third lookup never
      // runs and the message names the second id.
      id = R.id.textViewCuratedByBrarivia;
      TextView textViewCuratedByBrarivia = ViewBindings.findChildViewById(rootView, id);
      if (textViewCuratedByBrarivia == null) {
        break missingId;
      }

      id = R.id.textViewTopSkiResortsHeader;
      TextView textViewTopSkiResortsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopSkiResortsHeader == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new TopSkiResortsBinding((ConstraintLayout) rootView, recyclerViewTopSkiResorts,
          textViewCuratedByBrarivia, textViewTopSkiResortsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
