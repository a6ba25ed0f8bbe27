/*
 * Wraps a LinearLayout root and the RecyclerView inside it as final fields, built by bind from a
 * view tree that is already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class AlternativeOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private AlternativeOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root view itself, so it needs no lookup and cannot be missing; a
      // root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-ID error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AlternativeOffersBinding((LinearLayout) rootView, containerLayout, recyclerView);
    }
    // Reached only through the break above, so id is R.id.recyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
