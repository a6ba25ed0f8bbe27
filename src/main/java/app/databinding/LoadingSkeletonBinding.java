/*
 * Holds typed references to the seventeen child views of a loading-skeleton layout whose root is a
 * ConstraintLayout. The static bind method is the only way to build an instance. It looks up each
 * required id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name; otherwise it passes every view to the private constructor. No view is optional,
 * so callers get either a fully populated binding or an exception.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class LoadingSkeletonBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields accept whatever view type carries the id, so only the FrameLayout fields
   * impose a type check at bind time.
   */
  @NonNull
  public final View loadingSkeletonHighlights;

  @NonNull
  public final View loadingSkeletonImage;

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
   * These four fields are typed FrameLayout, so a view of another type under one of their ids
   * makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout loadingSkeletonView1;

  @NonNull
  public final FrameLayout loadingSkeletonView2;

  @NonNull
  public final FrameLayout loadingSkeletonView3;

  @NonNull
  public final FrameLayout loadingSkeletonView4;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private LoadingSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingSkeletonHighlights, @NonNull View loadingSkeletonImage,
      @NonNull View loadingSkeletonText1, @NonNull View loadingSkeletonText10,
      @NonNull View loadingSkeletonText11, @NonNull View loadingSkeletonText12,
      @NonNull View loadingSkeletonText13, @NonNull View loadingSkeletonText2,
      @NonNull View loadingSkeletonText4, @NonNull View loadingSkeletonText6,
      @NonNull View loadingSkeletonText7, @NonNull View loadingSkeletonText8,
      @NonNull View loadingSkeletonText9, @NonNull FrameLayout loadingSkeletonView1,
      @NonNull FrameLayout loadingSkeletonView2, @NonNull FrameLayout loadingSkeletonView3,
      @NonNull FrameLayout loadingSkeletonView4) {
    // Stores each argument as given; no lookups or checks happen here.
    this.rootView = rootView;
    this.loadingSkeletonHighlights = loadingSkeletonHighlights;
    this.loadingSkeletonImage = loadingSkeletonImage;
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
    this.loadingSkeletonView1 = loadingSkeletonView1;
    this.loadingSkeletonView2 = loadingSkeletonView2;
    this.loadingSkeletonView3 = loadingSkeletonView3;
    this.loadingSkeletonView4 = loadingSkeletonView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSkeletonBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the id that failed.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below; the block
    // cannot end normally because it finishes with a return.
    missingId: {
      id = R.id.loadingSkeletonHighlights;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      View loadingSkeletonHighlights = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonHighlights == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonImage;
      View loadingSkeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonImage == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText1;
      View loadingSkeletonText1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText1 == null) {
        break missingId;
      }

      // Lookups follow field order, which puts Text10 to Text13 before Text2; if Text2 and Text10
      // were both absent, the exception would name loadingSkeletonText10.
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

      id = R.id.loadingSkeletonView1;
      FrameLayout loadingSkeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView1 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView2;
      FrameLayout loadingSkeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView2 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView3;
      FrameLayout loadingSkeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView3 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView4;
      FrameLayout loadingSkeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView4 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout,
      // and this cast runs only after all seventeen lookups succeed.
      return new LoadingSkeletonBinding((ConstraintLayout) rootView, loadingSkeletonHighlights,
          loadingSkeletonImage, loadingSkeletonText1, loadingSkeletonText10, loadingSkeletonText11,
          loadingSkeletonText12, loadingSkeletonText13, loadingSkeletonText2, loadingSkeletonText4,
          loadingSkeletonText6, loadingSkeletonText7, loadingSkeletonText8, loadingSkeletonText9,
          loadingSkeletonView1, loadingSkeletonView2, loadingSkeletonView3, loadingSkeletonView4);
    }
    // getResourceName turns the failing id into its full name, of the form package:type/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a null field, so no
    // @NonNull field is ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
