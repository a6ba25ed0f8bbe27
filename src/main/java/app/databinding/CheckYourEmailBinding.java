/*
 * Binds the check-your-email screen: a call-to-action button, title and description texts and a
 * toolbar, all under a CoordinatorLayout root. inflate creates the tree and hands its root to
 * bind, which resolves each id in turn and throws on the first one that is absent. The root is
 * exposed twice, through getRoot and through the public contentLayout field, and both refer to the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckYourEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Not looked up by id. bind sets it to the root itself.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private CheckYourEmailBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final Button ctaButton, @NonNull final TextView descriptionTextView,
      @NonNull final CoordinatorLayout contentLayout, @NonNull final TextView titleTextView,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.descriptionTextView = descriptionTextView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckYourEmailBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_check_your_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CheckYourEmailBinding.bind(root);
  }

  @NonNull
  public static CheckYourEmailBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Order matters only for which error appears. ctaButton and descriptionTextView are checked
    // first, then the root is cast, then the title and toolbar are checked. A root that is not a
    // CoordinatorLayout therefore fails with a ClassCastException before the last two lookups run.
    missingId: {
      id = R.id.ctaButton;
      final Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      final TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      final CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.titleTextView;
      final TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CheckYourEmailBinding((CoordinatorLayout) rootView, ctaButton, descriptionTextView,
          contentLayout, titleTextView, toolbar);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
