/*
 * Binds the item_discover_more_offers layout: a ConstraintLayout root holding a floating see-all
 * button and a message text. inflate creates the tree and defers to bind. bind checks both
 * children and fails fast with a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;

public final class DiscoverMoreOffersBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton seeAllButton;

  public final TextView textMessage;

  private DiscoverMoreOffersBinding(ConstraintLayout rootView,
      FloatingActionButton seeAllButton, TextView textMessage) {
    this.rootView = rootView;
    this.seeAllButton = seeAllButton;
    this.textMessage = textMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DiscoverMoreOffersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params and leaves adding the
    // view to the check below, so it is added once at most.
    View root = inflater.inflate(R.layout.item_discover_more_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiscoverMoreOffersBinding bind(View rootView) {
    int id;
    missingId: {
      // seeAllButton is checked before textMessage, so when both are missing the error names
      // seeAllButton.
      id = R.id.seeAllButton;
      FloatingActionButton seeAllButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new DiscoverMoreOffersBinding((ConstraintLayout) rootView, seeAllButton, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
