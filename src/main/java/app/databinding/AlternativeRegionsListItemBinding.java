/*
 * Wraps an inflated alternative-regions list item, a LinearLayout holding a RecyclerView and title
 * and subtitle TextViews, in typed fields so callers avoid repeated findViewById calls. inflate
 * creates the view tree and hands it to bind. bind resolves each child by id and builds the
 * binding only when every one exists; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlternativeRegionsListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private AlternativeRegionsListItemBinding(LinearLayout rootView,
      RecyclerView recyclerView, TextView subtitleTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlternativeRegionsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens below, so the
    // caller's flag decides it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_alternative_regions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlternativeRegionsListItemBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the constructor
    // runs only when all three views are present.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AlternativeRegionsListItemBinding((LinearLayout) rootView, recyclerView,
          subtitleTextView, titleTextView);
    }
    // getResourceName turns the id of the view that was not found into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
