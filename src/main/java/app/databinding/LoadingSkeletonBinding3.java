/*
 * View binding for a search-results loading skeleton: three plain View placeholders (an image
 * block and two text lines) inside a ConstraintLayout root. inflate builds the layout without
 * attaching, adds it to parent when asked, and passes it to bind. bind finds the three
 * placeholders by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class LoadingSkeletonBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View skeletonImage;

  @NonNull
  public final View skeletonText1;

  @NonNull
  public final View skeletonText2;

  private LoadingSkeletonBinding3(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonImage, @NonNull View skeletonText1, @NonNull View skeletonText2) {
    this.rootView = rootView;
    this.skeletonImage = skeletonImage;
    this.skeletonText1 = skeletonText1;
    this.skeletonText2 = skeletonText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSkeletonBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, and attaching happens below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_search_results_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingSkeletonBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingSkeletonImage;
      View skeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImage == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText1;
      View skeletonText1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonText1 == null) {
        break missingId;
      }

      id = R.id.loadingSkeletonText2;
      View skeletonText2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonText2 == null) {
        break missingId;
      }

      return new LoadingSkeletonBinding3((ConstraintLayout) rootView, skeletonImage, skeletonText1,
          skeletonText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
