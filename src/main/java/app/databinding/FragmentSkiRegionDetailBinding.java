/*
 * Binds the ski region detail layout: an app bar, a chip group in a horizontal scroll view, a
 * results RecyclerView, a Compose bottom bar, a progress bar and three included sections (search
 * header, empty view and error view). inflate builds the tree from
 * R.layout.fragment_ski_region_detail and passes it to bind. bind finds each child by ID and
 * throws a NullPointerException naming the first one missing. The CoordinatorLayout root is
 * exposed twice, through getRoot and through skiThemeResultFragmentCoordinator.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSkiRegionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final HorizontalScrollView scrollViewActiveFilters;

  @NonNull
  public final RecyclerView skiResortsAndRegionsRecyclerView;

  @NonNull
  public final ComposeView skiSearchBottomBar;

  @NonNull
  public final SearchNoResultsBinding skiThemeEmptyView;

  @NonNull
  public final SearchResultTryAgainBinding skiThemeErrorView;

  @NonNull
  public final ProgressBar skiThemeProgressBar;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final CoordinatorLayout skiThemeResultFragmentCoordinator;

  @NonNull
  public final SearchHeaderBinding whereToFrameLayout;

  /**
   * Private; only bind calls it, passing the root twice, once for rootView and once for
   * skiThemeResultFragmentCoordinator.
   */
  private FragmentSkiRegionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ChipGroup chipGroupFilter,
      @NonNull HorizontalScrollView scrollViewActiveFilters,
      @NonNull RecyclerView skiResortsAndRegionsRecyclerView, @NonNull ComposeView skiSearchBottomBar,
      @NonNull SearchNoResultsBinding skiThemeEmptyView,
      @NonNull SearchResultTryAgainBinding skiThemeErrorView,
      @NonNull ProgressBar skiThemeProgressBar,
      @NonNull CoordinatorLayout skiThemeResultFragmentCoordinator,
      @NonNull SearchHeaderBinding whereToFrameLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chipGroupFilter = chipGroupFilter;
    this.scrollViewActiveFilters = scrollViewActiveFilters;
    this.skiResortsAndRegionsRecyclerView = skiResortsAndRegionsRecyclerView;
    this.skiSearchBottomBar = skiSearchBottomBar;
    this.skiThemeEmptyView = skiThemeEmptyView;
    this.skiThemeErrorView = skiThemeErrorView;
    this.skiThemeProgressBar = skiThemeProgressBar;
    this.skiThemeResultFragmentCoordinator = skiThemeResultFragmentCoordinator;
    this.whereToFrameLayout = whereToFrameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkiRegionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_ski_region_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkiRegionDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that ID. For example, with chipGroupFilter absent,
    // id is R.id.chipGroupFilter and the later lookups never run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chipGroupFilter;
      ChipGroup chipGroupFilter = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = R.id.scrollViewActiveFilters;
      HorizontalScrollView scrollViewActiveFilters = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewActiveFilters == null) {
        break missingId;
      }

      id = R.id.skiResortsAndRegionsRecyclerView;
      RecyclerView skiResortsAndRegionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (skiResortsAndRegionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.skiSearchBottomBar;
      ComposeView skiSearchBottomBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (skiSearchBottomBar == null) {
        break missingId;
      }

      // The empty and error views are includes: each is found as a plain View by its include ID,
      // then wrapped, and each nested bind checks its own children at once.
      id = R.id.skiThemeEmptyView;
      View skiThemeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (skiThemeEmptyView == null) {
        break missingId;
      }
      SearchNoResultsBinding binding_skiThemeEmptyView = SearchNoResultsBinding.bind(skiThemeEmptyView);

      id = R.id.skiThemeErrorView;
      View skiThemeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skiThemeErrorView == null) {
        break missingId;
      }
      SearchResultTryAgainBinding binding_skiThemeErrorView = SearchResultTryAgainBinding.bind(skiThemeErrorView);

      id = R.id.skiThemeProgressBar;
      ProgressBar skiThemeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (skiThemeProgressBar == null) {
        break missingId;
      }

      // The coordinator is the root view itself, so it is taken by a cast with no ID lookup and
      // cannot trigger the missing-ID error. A root of another type throws ClassCastException here
      // instead.
      CoordinatorLayout skiThemeResultFragmentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.whereToFrameLayout;
      View whereToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToFrameLayout == null) {
        break missingId;
      }
      SearchHeaderBinding binding_whereToFrameLayout = SearchHeaderBinding.bind(whereToFrameLayout);

      // The same coordinator object fills both the rootView parameter and the
      // skiThemeResultFragmentCoordinator parameter.
      return new FragmentSkiRegionDetailBinding(skiThemeResultFragmentCoordinator, appbar,
          chipGroupFilter, scrollViewActiveFilters, skiResortsAndRegionsRecyclerView,
          skiSearchBottomBar, binding_skiThemeEmptyView, binding_skiThemeErrorView,
          skiThemeProgressBar, skiThemeResultFragmentCoordinator, binding_whereToFrameLayout);
    }
    // Only reached through a break; the message carries the resource name of the first ID not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
