/*
 * Wraps a loading placeholder layout: a ConstraintLayout root with one highlights view, nine
 * numbered text placeholders (4 and 6 through 13) and four FrameLayout blocks. bind resolves all
 * fourteen children by id, one after another. It constructs the holder only when every lookup
 * succeeds; the first null stops the walk and becomes a NullPointerException naming that id. There
 * is no inflate method, so callers must already hold the inflated root and pass it to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

public final class LoadingSkeletonBinding2 implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup; only its presence
   * is checked.
   */
  public final View loadingSkeletonHighlights;

  /**
   * Only ids 4 and 6 through 13 have text placeholder fields; there is none numbered 5.
   */
  public final View loadingSkeletonText10;

  public final View loadingSkeletonText11;

  public final View loadingSkeletonText12;

  public final View loadingSkeletonText13;

  /**
   * Fields sort by name as strings, which is why Text4 comes after Text13 here and in the
   * constructor.
   */
  public final View loadingSkeletonText4;

  public final View loadingSkeletonText6;

  public final View loadingSkeletonText7;

  public final View loadingSkeletonText8;

  public final View loadingSkeletonText9;

  /**
   * Typed FrameLayout: findChildViewById's generic result is cast on assignment, so an id that
   * points at another view type throws ClassCastException inside bind rather than the missing-id
   * exception.
   */
  public final FrameLayout loadingSkeletonView1;

  public final FrameLayout loadingSkeletonView2;

  public final FrameLayout loadingSkeletonView3;

  public final FrameLayout loadingSkeletonView4;

  private LoadingSkeletonBinding2(ConstraintLayout rootView,
      View loadingSkeletonHighlights, View loadingSkeletonText10,
      View loadingSkeletonText11, View loadingSkeletonText12,
      View loadingSkeletonText13, View loadingSkeletonText4,
      View loadingSkeletonText6, View loadingSkeletonText7,
      View loadingSkeletonText8, View loadingSkeletonText9,
      FrameLayout loadingSkeletonView1, FrameLayout loadingSkeletonView2,
      FrameLayout loadingSkeletonView3, FrameLayout loadingSkeletonView4) {
    this.rootView = rootView;
    this.loadingSkeletonHighlights = loadingSkeletonHighlights;
    this.loadingSkeletonText10 = loadingSkeletonText10;
    this.loadingSkeletonText11 = loadingSkeletonText11;
    this.loadingSkeletonText12 = loadingSkeletonText12;
    this.loadingSkeletonText13 = loadingSkeletonText13;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so a break leaves id naming the exact view that was
   * absent. findChildViewById searches the descendants of rootView, not rootView itself.
   */
  public static LoadingSkeletonBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loadingSkeletonHighlights;
      View loadingSkeletonHighlights = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonHighlights == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText10;
      View loadingSkeletonText10 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText10 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText11;
      View loadingSkeletonText11 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText11 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText12;
      View loadingSkeletonText12 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText12 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText13;
      View loadingSkeletonText13 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText13 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText4;
      View loadingSkeletonText4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText4 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText6;
      View loadingSkeletonText6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText6 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText7;
      View loadingSkeletonText7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText7 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText8;
      View loadingSkeletonText8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText8 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText9;
      View loadingSkeletonText9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonText9 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView1;
      FrameLayout loadingSkeletonView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView1 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView2;
      FrameLayout loadingSkeletonView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView2 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView3;
      FrameLayout loadingSkeletonView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView3 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonView4;
      FrameLayout loadingSkeletonView4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonView4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which follows the same name
      // order as the fields; every value is known to be non-null here.
      return new LoadingSkeletonBinding2((ConstraintLayout) rootView, loadingSkeletonHighlights,
          loadingSkeletonText10, loadingSkeletonText11, loadingSkeletonText12, loadingSkeletonText13,
          loadingSkeletonText4, loadingSkeletonText6, loadingSkeletonText7, loadingSkeletonText8,
          loadingSkeletonText9, loadingSkeletonView1, loadingSkeletonView2, loadingSkeletonView3,
          loadingSkeletonView4);
    }
    // Reached only through a break. A layout lacking loadingSkeletonText7, for example, passes the
    // first six lookups and yields a message ending in loadingSkeletonText7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
