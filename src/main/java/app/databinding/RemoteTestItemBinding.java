/*
 * Binds the item_remote_test layout, a ConstraintLayout root with one required TextView, either by
 * inflating it or by wrapping an existing view; bind throws NullPointerException naming the id if
 * the TextView is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class RemoteTestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abTestRemoteIdTextView;

  private RemoteTestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abTestRemoteIdTextView) {
    this.rootView = rootView;
    this.abTestRemoteIdTextView = abTestRemoteIdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply the layout params while the item root is returned,
    // so bind always receives the item root rather than parent.
    View root = inflater.inflate(R.layout.item_remote_test, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind fails the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteTestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abTestRemoteIdTextView;
      TextView abTestRemoteIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (abTestRemoteIdTextView == null) {
        break missingId;
      }

      return new RemoteTestItemBinding((ConstraintLayout) rootView, abTestRemoteIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
