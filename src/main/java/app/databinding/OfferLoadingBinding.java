/*
 * Holds direct references to the views of an offer loading placeholder layout. The static bind
 * looks up eighteen descendants of the given root by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that id. Otherwise it casts the
 * root to ConstraintLayout and passes it, with every view it found, to the private constructor.
 * Every field is final and set once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so callers pass a view they
 * have already inflated.
 */
public final class OfferLoadingBinding implements ViewBinding {
  /**
   * The root is not looked up by id. It is the view handed to bind, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingSkeletonHighlights;

  @NonNull
  public final View loadingSkeletonHighlightsSubtitle;

  @NonNull
  public final View loadingSkeletonImage;

  @NonNull
  public final View loadingSkeletonImage2;

  @NonNull
  public final View loadingSkeletonOverview;

  @NonNull
  public final View loadingSkeletonText1;

  @NonNull
  public final View loadingSkeletonText10;

  @NonNull
  public final View loadingSkeletonText11;

  @NonNull
  public final View loadingSkeletonText12;

  @NonNull
  public final View loadingSkeletonText13;

  @NonNull
  public final View loadingSkeletonText2;

  @NonNull
  public final View loadingSkeletonText4;

  @NonNull
  public final View loadingSkeletonText6;

  @NonNull
  public final View loadingSkeletonText7;

  @NonNull
  public final View loadingSkeletonText8;

  @NonNull
  public final View loadingSkeletonText9;

  /**
   * These two fields are typed FrameLayout, so a view with the right id but another class makes
   * bind fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout loadingSkeletonView3;

  @NonNull
  public final FrameLayout loadingSkeletonView4;

  /**
   * Takes views that bind has already checked for null and performs no checks of its own.
   */
  private OfferLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingSkeletonHighlights, @NonNull View loadingSkeletonHighlightsSubtitle,
      @NonNull View loadingSkeletonImage, @NonNull View loadingSkeletonImage2,
      @NonNull View loadingSkeletonOverview, @NonNull View loadingSkeletonText1,
      @NonNull View loadingSkeletonText10, @NonNull View loadingSkeletonText11,
      @NonNull View loadingSkeletonText12, @NonNull View loadingSkeletonText13,
      @NonNull View loadingSkeletonText2, @NonNull View loadingSkeletonText4,
      @NonNull View loadingSkeletonText6, @NonNull View loadingSkeletonText7,
      @NonNull View loadingSkeletonText8, @NonNull View loadingSkeletonText9,
      @NonNull FrameLayout loadingSkeletonView3, @NonNull FrameLayout loadingSkeletonView4) {
    this.rootView = rootView;
    this.loadingSkeletonHighlights = loadingSkeletonHighlights;
    this.loadingSkeletonHighlightsSubtitle = loadingSkeletonHighlightsSubtitle;
    this.loadingSkeletonImage = loadingSkeletonImage;
    this.loadingSkeletonImage2 = loadingSkeletonImage2;
    this.loadingSkeletonOverview = loadingSkeletonOverview;
    this.loadingSkeletonText1 = loadingSkeletonText1;
    this.loadingSkeletonText10 = loadingSkeletonText10;
    this.loadingSkeletonText11 = loadingSkeletonText11;
    this.loadingSkeletonText12 = loadingSkeletonText12;
    this.loadingSkeletonText13 = loadingSkeletonText13;
    this.loadingSkeletonText2 = loadingSkeletonText2;
    this.loadingSkeletonText4 = loadingSkeletonText4;
    this.loadingSkeletonText6 = loadingSkeletonText6;
    this.loadingSkeletonText7 = loadingSkeletonText7;
    this.loadingSkeletonText8 = loadingSkeletonText8;
    this.loadingSkeletonText9 = loadingSkeletonText9;
    this.loadingSkeletonView3 = loadingSkeletonView3;
    this.loadingSkeletonView4 = loadingSkeletonView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root whose descendants lack any of these ids throws. A root that is not a ConstraintLayout
   * fails at the cast with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static OfferLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control
    // reaches the throw only while id holds the id that was not found.
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself. Because the
      // lookups run in this order, the first missing view listed here is the one reported when
      // several are missing.
      id = R.id.loadingSkeletonHighlights;
      View loadingSkeletonHighlights = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonHighlights == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonHighlightsSubtitle;
      View loadingSkeletonHighlightsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonHighlightsSubtitle == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonImage;
      View loadingSkeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonImage == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonImage2;
      View loadingSkeletonImage2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonImage2 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonOverview;
      View loadingSkeletonOverview = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonOverview == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText1;
      View loadingSkeletonText1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText1 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText10;
      View loadingSkeletonText10 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText10 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText11;
      View loadingSkeletonText11 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText11 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText12;
      View loadingSkeletonText12 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText12 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText13;
      View loadingSkeletonText13 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText13 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText2;
      View loadingSkeletonText2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText2 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText4;
      View loadingSkeletonText4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText4 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText6;
      View loadingSkeletonText6 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText6 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText7;
      View loadingSkeletonText7 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText7 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText8;
      View loadingSkeletonText8 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText8 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText9;
      View loadingSkeletonText9 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText9 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView3;
      // The generic return type is inferred from the assignment, so the cast to FrameLayout
      // happens here.
      FrameLayout loadingSkeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView3 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView4;
      FrameLayout loadingSkeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView4 == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new OfferLoadingBinding((ConstraintLayout) rootView, loadingSkeletonHighlights,
          loadingSkeletonHighlightsSubtitle, loadingSkeletonImage, loadingSkeletonImage2,
          loadingSkeletonOverview, loadingSkeletonText1, loadingSkeletonText10,
          loadingSkeletonText11, loadingSkeletonText12, loadingSkeletonText13,
          loadingSkeletonText2, loadingSkeletonText4, loadingSkeletonText6, loadingSkeletonText7,
          loadingSkeletonText8, loadingSkeletonText9, loadingSkeletonView3, loadingSkeletonView4);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a layout that lacks a required id at bind time, instead of leaving a
    // null field to be used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
