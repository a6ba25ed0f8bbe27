/*
 * Binds a detail screen made of a collapsing app bar with an image and a toolbar, plus five
 * included sections, each wrapped in its own binding class. inflate creates the screen layout and
 * passes the root to bind. bind finds each included root by ID and binds it at once, then finds
 * the app bar views; the first absent ID ends the search with a NullPointerException. The nested
 * bind calls run inside this sequence, so a section missing its own children fails from that call
 * before later IDs are checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

public final class PelvoRiaDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as the private root, exposed publicly with its CoordinatorLayout type.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final PelvoRiaInfoBinding header;

  @NonNull
  public final HighlightsBinding highlights;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AddressMapBinding2 location;

  @NonNull
  public final EmptySearchResultsBinding searchResults;

  @NonNull
  public final SlopesBinding slopes;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order; bind passes its arguments in this constructor's
   * order.
   */
  private PelvoRiaDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PelvoRiaInfoBinding header, @NonNull HighlightsBinding highlights,
      @NonNull AddressMapBinding2 location, @NonNull EmptySearchResultsBinding searchResults,
      @NonNull SlopesBinding slopes, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imageView,
      @NonNull MaterialToolbar toolbar, @NonNull CoordinatorLayout coordinatorRoot) {
    this.rootView = rootView;
    this.header = header;
    this.highlights = highlights;
    this.location = location;
    this.searchResults = searchResults;
    this.slopes = slopes;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.coordinatorRoot = coordinatorRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelvoRiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned view as the screen root needed by bind, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ski_resort_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvoRiaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_theme_ski_resort_detail_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PelvoRiaInfoBinding binding_header = PelvoRiaInfoBinding.bind(header);

      id = R.id.component_theme_ski_resort_detail_highlights;
      View highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }
      HighlightsBinding binding_highlights = HighlightsBinding.bind(highlights);

      id = R.id.component_theme_ski_resort_detail_location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      // AddressMapBinding2.bind casts the included root to ConstraintLayout and requires its title
      // and map container, so the location section's layout must supply them or that call throws.
      AddressMapBinding2 binding_location = AddressMapBinding2.bind(location);

      id = R.id.component_theme_ski_resort_detail_search_results;
      View searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }
      EmptySearchResultsBinding binding_searchResults = EmptySearchResultsBinding.bind(searchResults);

      id = R.id.component_theme_ski_resort_detail_slopes;
      View slopes = ViewBindings.findChildViewById(rootView, id);
      if (slopes == null) {
        break missingId;
      }
      SlopesBinding binding_slopes = SlopesBinding.bind(slopes);

      // The app bar views are searched after all five sections, so a missing section ID is
      // reported ahead of any missing toolbar view.
      id = R.id.pelvoRiaAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pelvoRiaCollapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.pelvoRiaImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pelvoRiaToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root reused as coordinatorRoot needs no lookup; id still holds the toolbar ID but is
      // not read on this path.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      return new PelvoRiaDetailBinding((CoordinatorLayout) rootView, binding_header,
          binding_highlights, binding_location, binding_searchResults, binding_slopes, appBar,
          collapsingToolbar, imageView, toolbar, coordinatorRoot);
    }
    // id names the first absent section root or app bar view, in the order searched above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
