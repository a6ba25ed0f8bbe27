/*
 * Binds the fragment_trip_content layout, whose root is a CoordinatorLayout holding an app bar
 * with a collapsing toolbar, a row of action buttons in a horizontal scroll view, a nested scroll
 * view, a RecyclerView, a progress bar and two included layouts. bind resolves each child in a
 * fixed order, wraps the two included roots in their own bindings along the way, and throws
 * NullPointerException naming the first id it cannot find. inflate creates the view tree and then
 * delegates to bind, so both paths produce the same fully populated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class TripContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalScrollView tripContentActionScrollView;

  @NonNull
  public final AppBarLayout tripContentAppBar;

  @NonNull
  public final CollapsingToolbarLayout tripContentCollapsingToolbar;

  @NonNull
  public final MaterialButton tripContentEditDatesButton;

  @NonNull
  public final MaterialButton tripContentEditGuestsButton;

  /**
   * Built by EmptyTripContentBinding.bind from the view with id tripContentEmptyView; it is not a
   * view itself.
   */
  @NonNull
  public final EmptyTripContentBinding emptyViewBinding;

  @NonNull
  public final MaterialButton tripContentInviteFriendsButton;

  @NonNull
  public final ProgressBar tripContentLoadingView;

  @NonNull
  public final RecyclerView tripContentRecyclerView;

  @NonNull
  public final NestedScrollView tripContentScrollView;

  @NonNull
  public final MaterialToolbar tripContentToolbar;

  /**
   * Sub-binding over the view with id tripContentUserSection.
   */
  @NonNull
  public final TripAvatarsBinding userSectionBinding;

  /**
   * Refers to the same object as rootView; bind casts the root twice and passes both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Private, so only bind creates instances, after every lookup and both sub-bindings succeed.
   */
  private TripContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalScrollView tripContentActionScrollView,
      @NonNull AppBarLayout tripContentAppBar,
      @NonNull CollapsingToolbarLayout tripContentCollapsingToolbar,
      @NonNull MaterialButton tripContentEditDatesButton,
      @NonNull MaterialButton tripContentEditGuestsButton,
      @NonNull EmptyTripContentBinding emptyViewBinding,
      @NonNull MaterialButton tripContentInviteFriendsButton,
      @NonNull ProgressBar tripContentLoadingView, @NonNull RecyclerView tripContentRecyclerView,
      @NonNull NestedScrollView tripContentScrollView, @NonNull MaterialToolbar tripContentToolbar,
      @NonNull TripAvatarsBinding userSectionBinding, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.tripContentActionScrollView = tripContentActionScrollView;
    this.tripContentAppBar = tripContentAppBar;
    this.tripContentCollapsingToolbar = tripContentCollapsingToolbar;
    this.tripContentEditDatesButton = tripContentEditDatesButton;
    this.tripContentEditGuestsButton = tripContentEditGuestsButton;
    this.emptyViewBinding = emptyViewBinding;
    this.tripContentInviteFriendsButton = tripContentInviteFriendsButton;
    this.tripContentLoadingView = tripContentLoadingView;
    this.tripContentRecyclerView = tripContentRecyclerView;
    this.tripContentScrollView = tripContentScrollView;
    this.tripContentToolbar = tripContentToolbar;
    this.userSectionBinding = userSectionBinding;
    this.coordinatorLayout = coordinatorLayout;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind gets the
    // CoordinatorLayout; parent is still used for the layout params.
    View root = inflater.inflate(R.layout.fragment_trip_content, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripContentBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw below can name it.
    int id;
    // Any break here jumps past the return to the throw.
    missingId: {
      // The action scroll view is checked first, so the message names it whenever it is absent.
      id = R.id.tripContentActionScrollView;
      HorizontalScrollView tripContentActionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tripContentActionScrollView == null) {
        break missingId;
      }

      id = R.id.tripContentAppBar;
      AppBarLayout tripContentAppBar = ViewBindings.findChildViewById(rootView, id);
      if (tripContentAppBar == null) {
        break missingId;
      }

      id = R.id.tripContentCollapsingToolbar;
      CollapsingToolbarLayout tripContentCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripContentCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tripContentEditDatesButton;
      MaterialButton tripContentEditDatesButton = ViewBindings.findChildViewById(rootView, id);
      if (tripContentEditDatesButton == null) {
        break missingId;
      }

      id = R.id.tripContentEditGuestsButton;
      MaterialButton tripContentEditGuestsButton = ViewBindings.findChildViewById(rootView, id);
      if (tripContentEditGuestsButton == null) {
        break missingId;
      }

      id = R.id.tripContentEmptyView;
      // Fetched as a plain View, which imposes no type check; the included layout's own bind does
      // the detailed lookups.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs at once, before the later buttons are looked up; if EmptyTripContentBinding.bind
      // throws for one of its own children, that exception propagates from here and the later
      // lookups never run.
      EmptyTripContentBinding emptyViewBinding = EmptyTripContentBinding.bind(emptyView);

      id = R.id.tripContentInviteFriendsButton;
      MaterialButton tripContentInviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (tripContentInviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.tripContentLoadingView;
      ProgressBar tripContentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tripContentLoadingView == null) {
        break missingId;
      }

      id = R.id.tripContentRecyclerView;
      RecyclerView tripContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tripContentScrollView;
      NestedScrollView tripContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tripContentScrollView == null) {
        break missingId;
      }

      id = R.id.tripContentToolbar;
      MaterialToolbar tripContentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tripContentToolbar == null) {
        break missingId;
      }

      id = R.id.tripContentUserSection;
      View userSectionView = ViewBindings.findChildViewById(rootView, id);
      if (userSectionView == null) {
        break missingId;
      }
      // Same pattern as the empty view: the included root must exist before its binding is built,
      // and any exception from TripAvatarsBinding.bind propagates unchanged.
      TripAvatarsBinding userSectionBinding = TripAvatarsBinding.bind(userSectionView);

      // This field needs no lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new TripContentBinding((CoordinatorLayout) rootView, tripContentActionScrollView,
          tripContentAppBar, tripContentCollapsingToolbar, tripContentEditDatesButton,
          tripContentEditGuestsButton, emptyViewBinding, tripContentInviteFriendsButton,
          tripContentLoadingView, tripContentRecyclerView, tripContentScrollView,
          tripContentToolbar, userSectionBinding, coordinatorLayout);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
