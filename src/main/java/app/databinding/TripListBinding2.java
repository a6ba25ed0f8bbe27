/*
 * Binds the trip-list screen, a CoordinatorLayout root, to typed fields. It holds an app bar with
 * a collapsing toolbar, create-trip and scan buttons, a floating button with a scrim view, an
 * included empty-state layout, a RecyclerView and a loading ProgressBar. inflate builds the tree
 * unattached, optionally adds it to the parent and calls bind. bind looks up each child by ID in a
 * fixed order, stopping at the first one missing, wraps the include in an EmptyLayoutBinding2, and
 * passes everything to the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;

public final class TripListBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialButton createTripButton;

  @NonNull
  public final FloatingActionButton createTripFloatingButton;

  /**
   * A plain View, so any widget type under R.id.tripListFabScrimView is accepted.
   */
  @NonNull
  public final View fabScrimView;

  /**
   * Not a child: bind stores the root here, so this field and getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton scanQrCodeButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A nested binding rather than a view, built from the view under R.id.tripsListEmptyView.
   */
  @NonNull
  public final EmptyLayoutBinding2 emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ProgressBar found under R.id.tripsLoadingView.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private TripListBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MaterialButton createTripButton,
      @NonNull FloatingActionButton createTripFloatingButton, @NonNull View fabScrimView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton scanQrCodeButton,
      @NonNull MaterialToolbar toolbar, @NonNull EmptyLayoutBinding2 emptyView,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.createTripButton = createTripButton;
    this.createTripFloatingButton = createTripFloatingButton;
    this.fabScrimView = fabScrimView;
    this.coordinatorLayout = coordinatorLayout;
    this.scanQrCodeButton = scanQrCodeButton;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the screen's own root. Attaching happens afterwards with
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripListBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing ID.
    // Since lookups run in source order, only the earliest missing view is reported.
    missingId: {
      id = R.id.tripListAppBar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tripListCollapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tripListCreateTripButton;
      MaterialButton createTripButton = ViewBindings.findChildViewById(rootView, id);
      if (createTripButton == null) {
        break missingId;
      }

      id = R.id.tripListCreateTripFloatingButton;
      FloatingActionButton createTripFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (createTripFloatingButton == null) {
        break missingId;
      }

      id = R.id.tripListFabScrimView;
      View fabScrimView = ViewBindings.findChildViewById(rootView, id);
      if (fabScrimView == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused, so it must be a CoordinatorLayout or this
      // cast throws ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tripListScanQrCodeButton;
      MaterialButton scanQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.tripListToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripsListEmptyView;
      // Found as a plain View because it is only the root of the include that EmptyLayoutBinding2
      // wraps.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the recycler and loading views are looked up, so whatever this bind does on
      // failure happens first.
      EmptyLayoutBinding2 binding_emptyView = EmptyLayoutBinding2.bind(emptyView);

      id = R.id.tripsListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tripsLoadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as coordinatorLayout.
      return new TripListBinding2((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar,
          createTripButton, createTripFloatingButton, fabScrimView, coordinatorLayout,
          scanQrCodeButton, toolbar, binding_emptyView, recyclerView, loadingView);
    }
    // getResourceName turns the numeric ID left in id into its name, so a missing loading bar is
    // reported by the tripsLoadingView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
