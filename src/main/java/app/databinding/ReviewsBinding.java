/*
 * Binds the reviews screen layout, activity_reviews_new, to typed fields: a ComposeView header, a
 * progress bar, a RecyclerView and a toolbar. Both inflate overloads end in bind, which looks up
 * each child by id in ascending id-name order. It constructs the instance only if all four are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

public final class ReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root itself in bind, so container and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * bind only locates this view. Its content appears once a caller gives it composable content,
   * for example through setContent.
   */
  @NonNull
  public final ComposeView headerComposeView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerViewReviews;

  @NonNull
  public final MaterialToolbar toolbarReviews;

  private ReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ComposeView headerComposeView, @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerViewReviews, @NonNull MaterialToolbar toolbarReviews) {
    this.rootView = rootView;
    this.container = container;
    this.headerComposeView = headerComposeView;
    this.loadingView = loadingView;
    this.recyclerViewReviews = recyclerViewReviews;
    this.toolbarReviews = toolbarReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reviews_new, parent, false);
    // Attaching after inflation requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewReviews;
      RecyclerView recyclerViewReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReviews == null) {
        break missingId;
      }

      // No lookup happens for the container, so it never triggers the missing-id path. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.reviewsHeaderComposeView;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      id = R.id.reviewsLoadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.toolbarReviews;
      MaterialToolbar toolbarReviews = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReviews == null) {
        break missingId;
      }

      return new ReviewsBinding((ConstraintLayout) rootView, container, headerComposeView,
          loadingView, recyclerViewReviews, toolbarReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
