/*
 * Binds a highlights section whose root LinearLayout holds a RecyclerView and a title TextView.
 * Only bind is offered, for a view tree that already exists; it resolves both children and throws
 * naming the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  public final LinearLayout highlightsLayout;

  public final RecyclerView recyclerView;

  public final TextView titleTextView;

  private HighlightsBinding(LinearLayout rootView, LinearLayout highlightsLayout,
      RecyclerView recyclerView, TextView titleTextView) {
    this.rootView = rootView;
    this.highlightsLayout = highlightsLayout;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HighlightsBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout highlightsLayout = (LinearLayout) rootView;

      id = R.id.highlightsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.highlightsTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new HighlightsBinding((LinearLayout) rootView, highlightsLayout, recyclerView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
