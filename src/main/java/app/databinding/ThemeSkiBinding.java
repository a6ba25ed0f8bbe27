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

/**
 * Binds the ski theme screen; four of its fields are nested bindings for included layouts, bound
 * from the view found under each include id.
 */
public final class ThemeSkiBinding implements ViewBinding {

  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final ThemeSkiCountriesBinding countriesSection;

  @NonNull public final ThemeSkiExploreBinding exploreSection;

  @NonNull public final ThemeSkiTop10Binding top10Section;

  @NonNull public final ErrorViewBinding errorSection;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final CoordinatorLayout coordinatorLayout;

  @NonNull public final WhereToBinding whereToSection;

  private ThemeSkiBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ThemeSkiCountriesBinding countriesSection,
      @NonNull ThemeSkiExploreBinding exploreSection, @NonNull ThemeSkiTop10Binding top10Section,
      @NonNull ErrorViewBinding errorSection, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull WhereToBinding whereToSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.countriesSection = countriesSection;
    this.exploreSection = exploreSection;
    this.top10Section = top10Section;
    this.errorSection = errorSection;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.coordinatorLayout = coordinatorLayout;
    this.whereToSection = whereToSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSkiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; attaching happens afterwards with addView, so
    // parent must be non-null whenever attachToParent is true.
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

      // The include is first checked for null and only then handed to its own bind, so a missing
      // include is reported by its id here, while a missing view inside it is reported by the
      // nested bind.
      id = R.id.component_theme_ski_countries;
      View countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }
      ThemeSkiCountriesBinding countriesSection = ThemeSkiCountriesBinding.bind(countries);

      id = R.id.component_theme_ski_explore;
      View explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }
      ThemeSkiExploreBinding exploreSection = ThemeSkiExploreBinding.bind(explore);

      id = R.id.component_theme_ski_top10;
      View top10 = ViewBindings.findChildViewById(rootView, id);
      if (top10 == null) {
        break missingId;
      }
      ThemeSkiTop10Binding top10Section = ThemeSkiTop10Binding.bind(top10);

      id = R.id.skiThemeErrorView;
      View errorSection = ViewBindings.findChildViewById(rootView, id);
      if (errorSection == null) {
        break missingId;
      }
      ErrorViewBinding errorSectionBinding = ErrorViewBinding.bind(errorSection);

      id = R.id.skiThemeLinearLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.skiThemeProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is also exposed as coordinatorLayout; this cast is not checked for a missing id,
      // only for type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The local View keeps the name whereToSection and the binding gets a trailing underscore to
      // avoid a clash.
      id = R.id.whereToFrameLayout;
      View whereToSection = ViewBindings.findChildViewById(rootView, id);
      if (whereToSection == null) {
        break missingId;
      }
      WhereToBinding whereToSection_ = WhereToBinding.bind(whereToSection);

      return new ThemeSkiBinding((CoordinatorLayout) rootView, appBar, countriesSection,
          exploreSection, top10Section, errorSectionBinding, contentLayout, progressBar,
          coordinatorLayout, whereToSection_);
    }
    // id names the first absent view, since every step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
