/*
 * Binds a web view screen: a MaterialToolbar, a WebView and a loading skeleton, all under a
 * ConstraintLayout root. The skeleton is kept as a nested LoadingSkeletonBinding2 built from the
 * view found by id, not as a raw view. inflate, with or without a parent, creates the tree and
 * calls bind. bind resolves the ids in order and throws naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingSkeletonBinding2 webViewLoadingSkeleton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private WebViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LoadingSkeletonBinding2 webViewLoadingSkeleton,
      @NonNull final WebView webView, @NonNull final ConstraintLayout containerLayout,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.webViewLoadingSkeleton = webViewLoadingSkeleton;
    this.webView = webView;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return WebViewBinding.bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.webViewLoadingSkeleton;
      final View webViewLoadingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingSkeleton == null) {
        break missingId;
      }
      // The nested bind runs before the WebView and toolbar are looked up, so it has already run
      // even when a later lookup fails. An exception it throws leaves this method directly rather
      // than through the missingId message.
      final LoadingSkeletonBinding2 binding_webViewLoadingSkeleton = LoadingSkeletonBinding2.bind(webViewLoadingSkeleton);

      // Field names differ from ids: webView comes from R.id.webview and toolbar from
      // R.id.webviewToolbar, and the error message uses these id names.
      id = R.id.webview;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Same object as rootView; the cast throws a ClassCastException before the toolbar lookup if
      // the root is not a ConstraintLayout.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.webviewToolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, binding_webViewLoadingSkeleton, webView,
          containerLayout, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
