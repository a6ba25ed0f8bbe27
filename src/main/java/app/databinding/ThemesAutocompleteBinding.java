/*
 * Binds the themes autocomplete layout, a ConstraintLayout root with a progress bar, a
 * RecyclerView and a title. inflate builds it from R.layout.themes_autocomplete_recycler_view and
 * calls bind. bind finds the three children by ID and throws a NullPointerException naming the
 * first one absent. container and getRoot return the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThemesAutocompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root layout itself, not a child; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView themesRecyclerView;

  @NonNull
  public final TextView themesTitle;

  private ThemesAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout container,
      @NonNull RecyclerView themesRecyclerView, @NonNull TextView themesTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.container = container;
    this.themesRecyclerView = themesRecyclerView;
    this.themesTitle = themesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns this layout's own root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.themes_autocomplete_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to that ID, for example R.id.themesRecyclerView
    // if the list is missing, and the later lookup is skipped.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken by a cast of the root with no lookup, so it cannot cause the missing-ID error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.themesRecyclerView;
      RecyclerView themesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (themesRecyclerView == null) {
        break missingId;
      }

      id = R.id.themesTitle;
      TextView themesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themesTitle == null) {
        break missingId;
      }

      return new ThemesAutocompleteBinding((ConstraintLayout) rootView, progressBar, container,
          themesRecyclerView, themesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
