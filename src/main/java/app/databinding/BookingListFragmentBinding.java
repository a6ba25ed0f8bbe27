/*
 * Binds the booking list screen's layout to typed fields: a CoordinatorLayout with app bar,
 * collapsing toolbar, scroll views, a list, a Compose view, action buttons and an included
 * empty-state layout. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in turn; the first id not found ends the lookups and is reported in a
 * NullPointerException. The included empty view is wrapped in its own EmptyLayoutBinding, whose
 * bind checks that layout's children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingListFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton addBookingFloatingButton;

  public final MaterialButton addBookingIdButton;

  public final AppBarLayout appBar;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root itself, not by an id
   * lookup.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding over the included empty-state layout rather than a raw View, so its children
   * are reached through it.
   */
  public final EmptyLayoutBinding emptyView;

  public final View fabScrimView;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final ComposeView reviewsComposeView;

  public final MaterialButton scanQrCodeButton;

  public final MaterialToolbar toolbar;

  /**
   * Parameter order differs from field order, so a new view must be added at the same position
   * here and in the constructor call at the end of bind.
   */
  private BookingListFragmentBinding(CoordinatorLayout rootView,
      FloatingActionButton addBookingFloatingButton,
      MaterialButton addBookingIdButton, AppBarLayout appBar,
      EmptyLayoutBinding emptyView, View fabScrimView,
      MaterialButton scanQrCodeButton, MaterialToolbar toolbar,
      ComposeView reviewsComposeView, CoordinatorLayout coordinatorLayout,
      NestedScrollView nestedScrollView, RecyclerView recyclerView,
      CollapsingToolbarLayout collapsingToolbar) {
    this.rootView = rootView;
    this.addBookingFloatingButton = addBookingFloatingButton;
    this.addBookingIdButton = addBookingIdButton;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyView = emptyView;
    this.fabScrimView = fabScrimView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.reviewsComposeView = reviewsComposeView;
    this.scanQrCodeButton = scanQrCodeButton;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BookingListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching happens below only when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingListFragmentBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Lookups run in alphabetical order of the id names, and only the first missing one is
    // reported. For example, with both the toolbar and the recycler view absent, the message names
    // the toolbar id.
    missingId: {
      id = R.id.bookingListAddBookingFloatingButton;
      FloatingActionButton addBookingFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookingFloatingButton == null) {
        break missingId;
      }

      id = R.id.bookingListAddBookingIdButton;
      MaterialButton addBookingIdButton = ViewBindings.findChildViewById(rootView, id);
      if (addBookingIdButton == null) {
        break missingId;
      }

      id = R.id.bookingListAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bookingListEmptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the included layout at once means a child missing inside it throws from
      // EmptyLayoutBinding.bind before the remaining ids here are checked.
      EmptyLayoutBinding binding_emptyView = EmptyLayoutBinding.bind(emptyView);

      id = R.id.bookingListFabScrimView;
      View fabScrimView = ViewBindings.findChildViewById(rootView, id);
      if (fabScrimView == null) {
        break missingId;
      }

      id = R.id.bookingListScanQrCodeButton;
      MaterialButton scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.bookingListToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bookingReviewsComposeView;
      ComposeView reviewsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsComposeView == null) {
        break missingId;
      }

      // The root is taken as the coordinator layout without a lookup; a root of another type fails
      // here with a ClassCastException, not the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tripListCollapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      return new BookingListFragmentBinding((CoordinatorLayout) rootView, addBookingFloatingButton,
          addBookingIdButton, appBar, binding_emptyView, fabScrimView, scanQrCodeButton, toolbar,
          reviewsComposeView, coordinatorLayout, nestedScrollView, recyclerView, collapsingToolbar);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
