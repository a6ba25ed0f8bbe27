/*
 * View binding for a full-screen image screen on a CoordinatorLayout root, with a counter text,
 * close, like and share image buttons, a logo image and a ViewPager. The three-argument inflate
 * inflates without attaching, adds the root to parent when asked, and hands it to bind. bind finds
 * all six children by id, or throws naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brarivia.brarivia.R;

public final class FullScreenImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final ViewPager imagePager;

  private FullScreenImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView counterText, @NonNull ImageButton closeButton,
      @NonNull ImageButton likeButton, @NonNull ImageButton shareButton,
      @NonNull ImageView googleLogo, @NonNull ViewPager imagePager) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.closeButton = closeButton;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.googleLogo = googleLogo;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false also keeps parent.addView from ever being reached with the null parent.
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order. If the counter text and the close and like buttons are
    // found but the share button is not, id equals R.id.galleryButtonShare and the message names
    // that resource.
    missingId: {
      id = R.id.counterTextView;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.galleryButtonClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.galleryButtonLike;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.galleryButtonShare;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.googleImageView;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FullScreenImageBinding((CoordinatorLayout) rootView, counterText, closeButton,
          likeButton, shareButton, googleLogo, imagePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
