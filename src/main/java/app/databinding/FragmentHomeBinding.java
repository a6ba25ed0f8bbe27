/*
 * Holds typed references to the home screen's views: an app bar with a collapsing toolbar, a
 * scrolling linear layout, several fragment containers and Compose views, and two included headers
 * wrapped in their own binding objects. inflate creates the layout and passes it to bind. bind
 * looks up each required view by ID in a fixed order and builds the object only if every one is
 * found. If any lookup returns null, bind throws a NullPointerException naming the first missing
 * ID, so the layout file and this class must list the same IDs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarivia.brarivia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComposeView bannerComposeView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout homeLinearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView popularOffersFragment;

  @NonNull
  public final ComposeView recentsComposeView;

  @NonNull
  public final FragmentContainerView recommendationsFragment;

  @NonNull
  public final FragmentContainerView regionFragmentContainer;

  /**
   * Wraps the included search header; its child views are reached through this nested binding
   * rather than through fields here.
   */
  @NonNull
  public final SearchHeaderBinding2 searchV2Layout;

  @NonNull
  public final FragmentContainerView themeBaseFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView upcomingBookingsComposeView;

  /**
   * Holds the nested binding built from the view with ID whereToFrameLayout, not that view itself.
   */
  @NonNull
  public final CollapsedNavigationHeaderBinding whereToFrameLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ComposeView bannerComposeView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout homeLinearLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView popularOffersFragment,
      @NonNull ComposeView recentsComposeView,
      @NonNull FragmentContainerView recommendationsFragment,
      @NonNull FragmentContainerView regionFragmentContainer,
      @NonNull SearchHeaderBinding2 searchV2Layout,
      @NonNull FragmentContainerView themeBaseFragment, @NonNull Toolbar toolbar,
      @NonNull ComposeView upcomingBookingsComposeView,
      @NonNull CollapsedNavigationHeaderBinding whereToFrameLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerComposeView = bannerComposeView;
    this.collapsingToolbar = collapsingToolbar;
    this.homeLinearLayout = homeLinearLayout;
    this.nestedScrollView = nestedScrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.popularOffersFragment = popularOffersFragment;
    this.recentsComposeView = recentsComposeView;
    this.recommendationsFragment = recommendationsFragment;
    this.regionFragmentContainer = regionFragmentContainer;
    this.searchV2Layout = searchV2Layout;
    this.themeBaseFragment = themeBaseFragment;
    this.toolbar = toolbar;
    this.upcomingBookingsComposeView = upcomingBookingsComposeView;
    this.whereToFrameLayout = whereToFrameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated layout itself rather than the
    // parent, while still using parent to build layout parameters. Attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below, and only a full pass
    // reaches the return inside.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_compose_view;
      ComposeView bannerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bannerComposeView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.homeLinearLayout;
      LinearLayout homeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLinearLayout == null) {
        break missingId;
      }

      // The field is named nestedScrollView but the layout ID is nestedScrollViewHomeFragment, so
      // renaming either side means changing this line.
      id = R.id.nestedScrollViewHomeFragment;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself is the coordinator layout, so no lookup or null check is needed. The cast
      // throws ClassCastException if the layout's root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.popularOffersFragment;
      FragmentContainerView popularOffersFragment = ViewBindings.findChildViewById(rootView, id);
      if (popularOffersFragment == null) {
        break missingId;
      }

      id = R.id.recentsComposeView;
      ComposeView recentsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (recentsComposeView == null) {
        break missingId;
      }

      id = R.id.recommendationsFragment;
      FragmentContainerView recommendationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsFragment == null) {
        break missingId;
      }

      id = R.id.regionFragmentContainer;
      FragmentContainerView regionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionFragmentContainer == null) {
        break missingId;
      }

      id = R.id.searchV2Layout;
      View searchV2Layout = ViewBindings.findChildViewById(rootView, id);
      if (searchV2Layout == null) {
        break missingId;
      }
      // Only the included header's root is checked for null here; its inner views are resolved by
      // SearchHeaderBinding2.bind.
      SearchHeaderBinding2 searchV2LayoutBinding = SearchHeaderBinding2.bind(searchV2Layout);

      id = R.id.themeBaseFragment;
      FragmentContainerView themeBaseFragment = ViewBindings.findChildViewById(rootView, id);
      if (themeBaseFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upcomingBookingsComposeView;
      ComposeView upcomingBookingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBookingsComposeView == null) {
        break missingId;
      }

      id = R.id.whereToFrameLayout;
      View whereToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToFrameLayout == null) {
        break missingId;
      }
      // Same pattern as the search header: the root found by ID is wrapped by
      // CollapsedNavigationHeaderBinding.bind.
      CollapsedNavigationHeaderBinding whereToFrameLayoutBinding = CollapsedNavigationHeaderBinding.bind(whereToFrameLayout);

      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, bannerComposeView,
          collapsingToolbar, homeLinearLayout, nestedScrollView, coordinatorLayout,
          popularOffersFragment, recentsComposeView, recommendationsFragment,
          regionFragmentContainer, searchV2LayoutBinding, themeBaseFragment, toolbar,
          upcomingBookingsComposeView, whereToFrameLayoutBinding);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
