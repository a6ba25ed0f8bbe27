/*
 * Binds a ski-theme screen whose CoordinatorLayout root holds an app bar, a progress bar, a linear
 * layout and five sub-sections, each with its own binding object. bind finds each required child
 * by id. For a sub-section it finds the container view first and then calls that section's bind on
 * it, so the outer binding holds ready-made inner bindings. The first missing outer id ends the
 * labeled block with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brarivia.brarivia.R;

public final class ThemeSkiBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBar;

  /**
   * A nested binding rather than a view; the section's views are reached through its fields.
   */
  @NonNull public final SkiCountriesBinding componentThemeSkiCountries;

  @NonNull public final SkiExploreBinding componentThemeSkiExplore;

  @NonNull public final TopSkiResortsBinding componentThemeSkiTop10;

  @NonNull public final ErrorBinding skiThemeErrorView;

  @NonNull public final LinearLayout skiThemeLinearLayout;

  @NonNull public final ProgressBar skiThemeProgressBar;

  /**
   * Same object as rootView, exposed through a public field because rootView is private.
   */
  @NonNull public final CoordinatorLayout coordinatorLayout;

  @NonNull public final SearchHeaderBinding whereToFrameLayout;

  private ThemeSkiBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SkiCountriesBinding componentThemeSkiCountries,
      @NonNull SkiExploreBinding componentThemeSkiExplore, @NonNull TopSkiResortsBinding componentThemeSkiTop10,
      @NonNull ErrorBinding skiThemeErrorView, @NonNull LinearLayout skiThemeLinearLayout,
      @NonNull ProgressBar skiThemeProgressBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SearchHeaderBinding whereToFrameLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.componentThemeSkiCountries = componentThemeSkiCountries;
    this.componentThemeSkiExplore = componentThemeSkiExplore;
    this.componentThemeSkiTop10 = componentThemeSkiTop10;
    this.skiThemeErrorView = skiThemeErrorView;
    this.skiThemeLinearLayout = skiThemeLinearLayout;
    this.skiThemeProgressBar = skiThemeProgressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.whereToFrameLayout = whereToFrameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSkiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves adding to the branch below, while parent still supplies layout
    // params; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_theme_ski, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSkiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.component_theme_ski_countries;
      // Looked up as a plain View because only the container is needed here;
      // SkiCountriesBinding.bind then resolves the children inside it.
      View countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }
      // Runs before the next outer lookup, so if an inner bind throws for its own missing child,
      // later outer ids are never checked.
      SkiCountriesBinding componentThemeSkiCountries = SkiCountriesBinding.bind(countries);

      id = R.id.component_theme_ski_explore;
      View explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }
      SkiExploreBinding componentThemeSkiExplore = SkiExploreBinding.bind(explore);

      id = R.id.component_theme_ski_top10;
      View top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }
      TopSkiResortsBinding componentThemeSkiTop10 = TopSkiResortsBinding.bind(top10);

      id = R.id.skiThemeErrorView;
      View skiThemeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (skiThemeErrorView == null) {
        break missingId;
      }
      // The local is named errorSectionBinding, but it ends up in the skiThemeErrorView field.
      ErrorBinding errorSectionBinding = ErrorBinding.bind(skiThemeErrorView);

      id = R.id.skiThemeLinearLayout;
      LinearLayout skiThemeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (skiThemeLinearLayout == null) {
        break missingId;
      }

      id = R.id.skiThemeProgressBar;
      ProgressBar skiThemeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (skiThemeProgressBar == null) {
        break missingId;
      }

      // The root is reused without a lookup, so this step cannot take the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The local View keeps the name whereToFrameLayout and the binding gets a trailing underscore
      // to avoid a clash.
      id = R.id.whereToFrameLayout;
      View whereToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToFrameLayout == null) {
        break missingId;
      }
      SearchHeaderBinding whereToFrameLayout_ = SearchHeaderBinding.bind(whereToFrameLayout);

      return new ThemeSkiBinding((CoordinatorLayout) rootView, appBar, componentThemeSkiCountries,
          componentThemeSkiExplore, componentThemeSkiTop10, errorSectionBinding, skiThemeLinearLayout,
          skiThemeProgressBar, coordinatorLayout, whereToFrameLayout_);
    }
    // id here is whichever outer id was last assigned before the break; failures inside nested
    // binds never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
