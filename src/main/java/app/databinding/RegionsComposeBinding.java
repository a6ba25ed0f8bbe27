/*
 * Inflates the regions layout, whose root is itself a ComposeView, and wraps that single view as
 * both the root and regionsComposeView. There are no ids to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the regions compose layout, whose root is the compose view itself.
 */
public final class RegionsComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView regionsComposeView;

  private RegionsComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView regionsComposeView) {
    this.rootView = rootView;
    this.regionsComposeView = regionsComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may lend layout params; attaching is done by addView, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.regions_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionsComposeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    ComposeView regionsComposeView = (ComposeView) rootView;
    return new RegionsComposeBinding(regionsComposeView, regionsComposeView);
  }
}
