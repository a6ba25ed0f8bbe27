/*
 * Binds a layout whose root LinearLayout also serves as the content layout, and looks up four
 * required children by id. bind checks each lookup in turn. The first null exits the labeled block
 * with id still holding the failed resource, and that id is turned into a NullPointerException
 * naming it. The views are found once and kept in final fields, so later access needs no lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class EmptySearchResultsBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final MaterialButton discoverMoreButton;

  @NonNull public final ComposeView emptySearchResultsView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView titleTextView;

  private EmptySearchResultsBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton discoverMoreButton,
      @NonNull ComposeView emptySearchResultsView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.discoverMoreButton = discoverMoreButton;
    this.emptySearchResultsView = emptySearchResultsView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after the block, where id still names the view that was not found;
    // reaching the return means all four were present.
    missingId: {
      // contentLayout is the root itself, so it needs no lookup and cannot be missing; a root that
      // is not a LinearLayout fails with ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.discoverMoreButton;
      MaterialButton discoverMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreButton == null) {
        break missingId;
      }

      id = R.id.emptySearchResultsComposeView;
      ComposeView emptySearchResultsView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new EmptySearchResultsBinding((LinearLayout) rootView, contentLayout, discoverMoreButton,
          emptySearchResultsView, recyclerView, titleTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
