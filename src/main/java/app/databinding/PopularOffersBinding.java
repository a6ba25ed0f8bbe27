/*
 * Binds the popular offers section: a title, a recycler view and a discover-more button under a
 * LinearLayout root. inflate builds fragment_popular_offers and calls bind, which looks up the
 * three children in order and throws a NullPointerException naming the first missing id. The root
 * itself is exposed both through getRoot and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class PopularOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton discoverMoreOffersButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private PopularOffersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton discoverMoreOffersButton, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.discoverMoreOffersButton = discoverMoreOffersButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root even though attach is false here. When attachToParent
    // is true the root is added once below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_popular_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discoverMoreOffersButton;
      MaterialButton discoverMoreOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverMoreOffersButton == null) {
        break missingId;
      }

      // container needs no lookup because it is the root view cast to LinearLayout. This cast runs
      // right after the button lookup succeeds, so a root of another type throws
      // ClassCastException before the remaining ids are checked.
      LinearLayout container = (LinearLayout) rootView;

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

      return new PopularOffersBinding((LinearLayout) rootView, discoverMoreOffersButton, container,
          recyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
