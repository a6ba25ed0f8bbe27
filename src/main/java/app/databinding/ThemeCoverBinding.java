/*
 * Binds the theme cover screen: an app bar with a collapsing toolbar, image and title, a
 * RecyclerView, a text view, an inner ConstraintLayout and a nested where-to section, all under a
 * CoordinatorLayout root. inflate creates the tree and calls bind, which resolves each id in order
 * and throws naming the first one missing. The where-to section is not stored as a view. bind
 * finds its container and wraps it with WhereToBinding.bind, so that nested binding is built as
 * part of building this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemeCoverBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  /**
   * The root itself, assigned without a lookup, so it equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView themeCoverRecyclerView;

  @NonNull
  public final TextView themeNameTextView;

  @NonNull
  public final ImageView themeToolbarImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Built from the view found with id whereToFrameLayout, not from the root.
   */
  @NonNull
  public final WhereToBinding whereToFrameBinding;

  private ThemeCoverBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar,
      @NonNull final CollapsingToolbarLayout collapsingToolbar,
      @NonNull final ConstraintLayout constraintLayout, @NonNull final TextView textView,
      @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final RecyclerView themeCoverRecyclerView,
      @NonNull final TextView themeNameTextView, @NonNull final ImageView themeToolbarImageView,
      @NonNull final Toolbar toolbar, @NonNull final WhereToBinding whereToFrameBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.coordinatorLayout = coordinatorLayout;
    this.themeCoverRecyclerView = themeCoverRecyclerView;
    this.themeNameTextView = themeNameTextView;
    this.themeToolbarImageView = themeToolbarImageView;
    this.toolbar = toolbar;
    this.whereToFrameBinding = whereToFrameBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCoverBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_theme_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ThemeCoverBinding.bind(root);
  }

  @NonNull
  public static ThemeCoverBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Some field names differ from their ids: appBar is found by R.id.appbar and collapsingToolbar
    // by R.id.collapsing_toolbar. Renaming an id in the layout means changing the matching R.id
    // here, not the field. A missing collapsing toolbar is reported under its id name,
    // collapsing_toolbar, not under the field name.
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast comes after four lookups. A root that is not a CoordinatorLayout throws a
      // ClassCastException before the RecyclerView, theme texts, toolbar and where-to container
      // are checked.
      final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.themeCoverRecyclerView;
      final RecyclerView themeCoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.themeNameTextView;
      final TextView themeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTextView == null) {
        break missingId;
      }

      id = R.id.themeToolbarImageView;
      final ImageView themeToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (themeToolbarImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the container's presence is checked here. What lies inside it is left to
      // WhereToBinding.bind, and any exception from that call leaves this method directly rather
      // than through the missingId message below.
      id = R.id.whereToFrameLayout;
      final View whereToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToFrameLayout == null) {
        break missingId;
      }
      final WhereToBinding whereToFrameBinding = WhereToBinding.bind(whereToFrameLayout);

      return new ThemeCoverBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          constraintLayout, textView, coordinatorLayout, themeCoverRecyclerView, themeNameTextView,
          themeToolbarImageView, toolbar, whereToFrameBinding);
    }
    // Reached only by a break, so it never reports failures raised inside WhereToBinding.bind.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
