/*
 * Binds the checkout screen layout, which holds a web view, a toolbar, a success card, a text view
 * and an included loading skeleton. inflate and inflateWithParent build the view tree from
 * activity_checkout_v2 and pass it to bind. bind finds each child, hands the skeleton to
 * LoadingSkeletonBinding.bind, and throws on the first missing id. The root must be a
 * ConstraintLayout; it is returned by getRoot and also exposed as webviewContainer, so both refer
 * to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class CheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingSkeletonBinding loadingSkeleton;

  @NonNull
  public final MaterialCardView successCard;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webviewContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private CheckoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingSkeletonBinding loadingSkeleton, @NonNull MaterialCardView successCard,
      @NonNull TextView contentText, @NonNull WebView webView,
      @NonNull ConstraintLayout webviewContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingSkeleton = loadingSkeleton;
    this.successCard = successCard;
    this.contentText = contentText;
    this.webView = webView;
    this.webviewContainer = webviewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent. Attaching is then done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View view = inflater.inflate(R.layout.activity_checkout_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkoutLoadingSkeleton;
      View checkoutLoadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLoadingSkeleton == null) {
        break missingId;
      }
      // The included skeleton's root is handed to LoadingSkeletonBinding.bind, so its own children
      // are resolved there, not here.
      LoadingSkeletonBinding loadingSkeleton = LoadingSkeletonBinding.bind(checkoutLoadingSkeleton);

      id = R.id.checkoutSuccessLayout;
      MaterialCardView successCard = ViewBindings.findChildViewById(rootView, id);
      if (successCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself, cast here. As a result,
      // webviewContainer and getRoot return the same view.
      ConstraintLayout webviewContainer = (ConstraintLayout) rootView;

      id = R.id.webviewToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CheckoutActivityBinding((ConstraintLayout) rootView, loadingSkeleton, successCard,
          contentText, webView, webviewContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
