/*
 * Runs the search tab's child navigation inside one container, swapping home, autocomplete,
 * results, theme and ski screens with fragment transactions. Callbacks from the autocomplete, home
 * and ski screens feed applySuggestion, searchByRegion, applyThemeSearch or onSkiThemeQuery. These
 * build or replace the shared searchQuery, then either open offer details or push the query into
 * the results fragment and the data binding. fragmentStack mirrors the fragments on screen so
 * hidden-state changes, tracking and region updates reach the top one, and every back-stack pop
 * must also pop it. searchQuery survives recreation through the saved bundle, and child fragments
 * survive through their tags.
 */
package com.brarivia.brarivia.ui.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.search.AutocompleteFragment;

import app.domain.HomeFragment;

import com.brarivia.brarivia.AnalyticsTracker;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.data.domain.theme.RegionWithCount;
import com.brarivia.brarivia.data.domain.theme.Theme;
import com.brarivia.brarivia.model.Location;
import com.brarivia.brarivia.model.SearchQuery;
import com.brarivia.brarivia.model.search.AutocompleteSuggestion;
import com.brarivia.brarivia.ui.BottomBarActivity;
import com.brarivia.brarivia.ui.details.OfferDetailsActivity;

import app.search.theme.ThemeDetailFragment;

import app.ski.SkiSearchFragment;

import java.util.Stack;

import app.extensions.ContextExtensionsKt;

import app.profile.SearchResultFragment2;
import app.profile.SearchResultFragmentFactory;

import app.analytics.SearchQueryUtils;
import app.analytics.SearchRegionFormatter;

public class SearchFragment extends SearchFragmentHiltBase {
  private HomeFragment homeFragment;

  private AutocompleteFragment suggestionsFragment;

  private SearchResultFragment2 resultsFragment;

  private SkiSearchFragment skiThemeFragment;

  private ViewDataBinding binding;

  /**
   * Mirror of the child fragments shown, with the current one on top. It is not saved with state,
   * so it starts empty after recreation.
   */
  private final Stack<Fragment> fragmentStack = new Stack<>();

  /**
   * Replaced wholesale by several entry points. It is null after a restore only when none was
   * saved, and applyQuery guards that case.
   */
  private SearchQuery searchQuery = new SearchQuery();

  private void applyThemeSearch(Theme theme) {
    AnalyticsTracker.trackHomeThemeOpen(theme.getId());
    openTheme(theme);
  }

  /**
   * All four arguments null means a reset: a fresh query is set, which also reaches
   * resultsFragment, and nothing is shown. Otherwise dates, party size and brariviaId come from
   * base when it is given; without base, dates are cleared and the party is set to 2 adults and 0
   * children. The location then comes from the first non-null of suggestion, base, location and
   * text, and applyQuery decides where to go.
   */
  private void applySuggestion(AutocompleteSuggestion suggestion, SearchQuery base, Location location, String text) {
    if (suggestion == null && base == null && location == null && text == null) {
      setQuery(searchQuery = new SearchQuery());
      return;
    } else {

      // Only a base that carries localSearchValue replaces the query object; in every other case
      // the current query is edited in place.
      if (base != null && base.localSearchValue != null) {
        searchQuery = new SearchQuery(base);
      }

      if (base != null) {
        SearchQueryUtils.copyDates(searchQuery, base);

        searchQuery.setAdults(base.getAdults());
        searchQuery.setChildren(base.getChildren());
        searchQuery.brariviaId = base.brariviaId;
      } else {
        SearchQueryUtils.clearDates(searchQuery);

        searchQuery.setAdults(2);
        searchQuery.setChildren(0);
      }
    }

    if (suggestion != null) {
      SearchQueryUtils.applySuggestion(searchQuery, suggestion);
    } else if (base != null) {
      SearchQueryUtils.copyLocation(searchQuery, base);
    } else if (location != null) {
      SearchQueryUtils.applyLocation(searchQuery, location);
    } else {
      SearchQueryUtils.applySearchValue(searchQuery, text);
    }
    applyQuery();
  }

  private void openTheme(Theme theme) {
    if (theme.getId().equalsIgnoreCase("ski_trip")) {
      showSkiTheme();
    } else {
      showThemeFragment(theme);
    }
  }

  /**
   * Starts from a fresh query. A regionId of 42 becomes regionIds "42", and a null regionId leaves
   * regionIds at its default.
   */
  private void searchByRegion(String region, Integer regionId) {
    searchQuery = new SearchQuery();
    searchQuery.searchValue = region;
    if (regionId != null) {
      searchQuery.regionIds = regionId.toString();
    }
    SearchQueryUtils.applySearchValueWithRegion(searchQuery, region, regionId);

    applyQuery();
  }

  /**
   * The name doubles as the tag onCreate uses to find restored fragments. A fragment that is
   * already added is ignored, so it is never pushed twice.
   */
  private void showFragment(Fragment fragment, String backStack) {
    if (fragment.isAdded()) return;

    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.containerView, fragment, backStack);
    if (backStack != null) {
      ft.addToBackStack(backStack);
    }
    // Executing pending transactions at once attaches the fragment before it is pushed, which
    // keeps fragmentStack and the manager in step.
    ft.commitAllowingStateLoss();
    fm.executePendingTransactions();


    fragmentStack.push(fragment);
  }

  /**
   * Needs a non-null brariviaId; both callers check it first.
   */
  private void openOfferDetails(SearchQuery searchQuery) {
    new OfferDetailsActivity.IntentBuilder(requireActivity())
        .offerId(searchQuery.brariviaId.toString())
        .dates(searchQuery.fromDate, searchQuery.toDate)
        .adultsCount(searchQuery.getAdults())
        .childrenCount(searchQuery.getChildren())
        .childrenAges(searchQuery.getChildrenAges())
        .start();
  }

  private void showResults() {
    showFragment(resultsFragment, "resultsList");
  }

  private void showThemeFragment(Theme theme) {
    showFragment(ThemeDetailFragment.newInstance(theme), "theme");
  }

  private void showSkiTheme() {
    // Creates a new ski fragment each time, and its query callback routes back to onSkiThemeQuery.
    SkiSearchFragment skiTheme = SkiSearchFragment.newInstance(null, null, 2, 0, 1);
    skiTheme.setSearchQuery(this::onSkiThemeQuery);
    showFragment(skiTheme, "skiTheme");
  }

  /**
   * A null query clears all navigation instead of being stored. binding is null until
   * onCreateView, which then binds the stored query itself.
   */
  private void setQuery(SearchQuery searchQuery) {
    if (searchQuery == null) {
      resetNavigation();
    } else {
      this.searchQuery = searchQuery;
      resultsFragment.setSearchQuery(searchQuery);

      if (binding != null) {
        binding.setVariable(66, this.searchQuery);
      }
    }
  }

  public static SearchFragment newInstance() {
    Bundle args = new Bundle();

    SearchFragment fragment = new SearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * localSearchValue takes priority over brariviaId. For example, brariviaId 0 with no local value
   * still goes to results, while brariviaId 17 opens the offer page and leaves the query and the
   * results untouched.
   */
  private void applyQuery() {
    if (searchQuery == null) {
      return;
    }

    if (searchQuery.localSearchValue != null) {
      setQuery(searchQuery);
      showResults();
    } else if (searchQuery.brariviaId != null && searchQuery.brariviaId != 0) {
      openOfferDetails(searchQuery);
    } else {
      setQuery(searchQuery);
      showResults();
    }
  }

  private void applyThemeWithLocation(Theme theme) {
    AnalyticsTracker.trackAutocompleteThemeOpen(theme.getId());
    openTheme(theme);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setHasOptionsMenu(true);

    FragmentManager fm = getChildFragmentManager();
    // On recreation each child is looked up by the tag it was added with, and any child not found
    // is rebuilt below. The home fragment is added only on first creation.
    if (bundle != null) {
      homeFragment = (HomeFragment) fm.findFragmentByTag("home");
      suggestionsFragment = (AutocompleteFragment) fm.findFragmentByTag("suggestions");
      resultsFragment = (SearchResultFragment2) fm.findFragmentByTag("resultsList");
      skiThemeFragment = (SkiSearchFragment) fm.findFragmentByTag("skiTheme");
      searchQuery = bundle.getParcelable("searchQuery");
    } else {
      homeFragment = HomeFragment.newInstance();

      getChildFragmentManager().beginTransaction()
          .add(R.id.containerView, homeFragment, "home")
          .setReorderingAllowed(true)
          .commit();
    }

    if (suggestionsFragment == null) {
      suggestionsFragment = AutocompleteFragment.newInstance(false, true);
    }

    if (resultsFragment == null) {
      resultsFragment = SearchResultFragmentFactory.newInstance();
    }

    // The listeners are lambdas that are not kept across recreation, so they are attached again
    // every time. The home fragment's listeners are set in onAttachFragment.
    if (skiThemeFragment != null) {
      skiThemeFragment.setSearchQuery(this::onSkiThemeQuery);
    }
    SearchFragment thiz = this;
    suggestionsFragment.setSearchListener((suggestion, base, location, text)
        -> thiz.applySuggestion(suggestion, base, location, text));

    suggestionsFragment.setThemeListener(theme -> thiz.applyThemeWithLocation(theme));
  }

  public void handleDeepLink(Uri uri) {
    // A URI that yields no query is ignored.
    SearchQuery sq = SearchQueryUtils.createFromUri(uri);
    if (sq != null) {
      setQuery(sq);
      showResults();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);

    binding.setVariable(66, searchQuery);
    return binding.getRoot();
  }

  public void onSkiThemeQuery(SearchQuery searchQuery) {
    // Unlike applyQuery, any non-null brariviaId, zero included, opens the offer details.
    if (searchQuery.brariviaId != null) {
      openOfferDetails(searchQuery);
    } else {
      setQuery(searchQuery);
      showResults();
    }
  }

  /**
   * Joins the two parts as control, then text. With both set the value is toUpperCamel(control) +
   * ", " + toUpperCamel(text); with one set it is that part alone; with neither it is an empty
   * search value. Results are shown without checking brariviaId.
   */
  public void searchByText(String text, String control) {
    searchQuery = new SearchQuery();
    StringBuilder builder = new StringBuilder();
    if (control != null) {
      builder.append(SearchRegionFormatter.toUpperCamel(control));
    }
    if (text != null) {
      if (control != null) {
        builder.append(", ");
      }
      builder.append(SearchRegionFormatter.toUpperCamel(text));
    }
    searchQuery.searchValue = builder.toString();
    setQuery(searchQuery);
    showResults();
  }

  public void showSuggestions() {

    FragmentManager fragmentManager = getChildFragmentManager();
    // If results sit above a suggestions entry, popping back to that entry reuses the existing
    // suggestions screen, because flag 0 keeps the named entry. Only one fragmentStack entry is
    // dropped here.
    if (resultsFragment.isAdded()
        && fragmentManager.popBackStackImmediate("suggestions", 0)) {

      if (!fragmentStack.isEmpty()) {
        fragmentStack.pop();
      }
      return;
    }
    // Otherwise the whole stack is cleared, so suggestions becomes the only back-stack entry.
    clearBackStack();

    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.containerView, suggestionsFragment, "suggestions");
    ft.addToBackStack("suggestions");
    suggestionsFragment.setEnterTransition(null);
    ft.commit();

    fm.executePendingTransactions();

    fragmentStack.push(suggestionsFragment);
  }

  @Override
  public void onHiddenChanged(boolean isVisibleToUser) {
    super.onHiddenChanged(isVisibleToUser);

    // Forwards to the top child only, because the others are not on screen.
    if (!fragmentStack.isEmpty()) {
      fragmentStack.peek().onHiddenChanged(isVisibleToUser);
    }
  }

  public void openThemeById(String themeId) {
    if (themeId.equalsIgnoreCase("ski_trip")) {
      showSkiTheme();
    } else {
      ThemeDetailFragment themeDetailFragment = ThemeDetailFragment.newInstanceWithId(themeId);
      showFragment(themeDetailFragment, "theme");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    BottomBarActivity activity = (BottomBarActivity) getActivity();

    // An open drawer consumes any menu item: the drawer closes instead of navigating.
    if (activity != null && ContextExtensionsKt.hasNavigationDrawer(activity)) {
      if (activity.isDrawerOpen()) {
        activity.closeDrawer();
        AnalyticsTracker.trackDrawerClosed();
        return true;
      }
    }

    if (item.getItemId() == android.R.id.home) {
      FragmentManager fragmentManager = getChildFragmentManager();
      // Up from results returns to suggestions.
      if (resultsFragment.isAdded()) {
        showSuggestions();
        return true;
      } else if (fragmentManager.getBackStackEntryCount() > 1) {
        int entriesBefore = fragmentManager.getBackStackEntryCount();
        fragmentManager.popBackStackImmediate("suggestions", 0);

        // Drops one mirror entry for each removed back-stack entry. For example, 3 entries before
        // and 1 after pops two.
        for (int i = fragmentManager.getBackStackEntryCount();
            i < entriesBefore && !fragmentStack.isEmpty(); i++) {
          fragmentStack.pop();
        }
      } else {
        // With at most one entry left, navigation is handed to the activity.
        if (!getActivity().onNavigateUp()) {
          getActivity().onBackPressed();
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Nothing is saved for a null query, so onCreate then restores null.
    if (searchQuery == null) {
      return;
    }

    outState.putParcelable("searchQuery", searchQuery);
  }

  @Override
  protected String getScreenName() {
    return "home";
  }

  @Override
  public boolean shouldSkipTracking() {
    androidx.fragment.app.FragmentActivity activity = getActivity();

    // The top ski screen can veto tracking on its own. Otherwise, when the back stack is not
    // empty, this call pops one entry and its mirror and reports true, so the call also navigates
    // back.
    if (activity == null || fragmentStack.size() == 0) {
      return false;
    }
    Fragment currentFragment = fragmentStack.peek();

    if (currentFragment instanceof SkiSearchFragment) {
      SkiSearchFragment skiSearchFragment = (SkiSearchFragment) currentFragment;
      if (skiSearchFragment.shouldSkipTracking()) {
        return true;
      }
    }

    FragmentManager fm = getChildFragmentManager();
    int backStackEntryCount = fm.getBackStackEntryCount();
    if (backStackEntryCount > 0) {
      fm.popBackStack();
      fragmentStack.pop();
    }

    return backStackEntryCount > 0;
  }

  @Override
  protected void trackVisibility(boolean visible) {
    super.trackVisibility(visible);
    BottomBarActivity activity = (BottomBarActivity) getActivity();

    // Each time this fragment becomes visible, the bottom bar's search tab is selected.
    if (visible && activity != null) {
      activity.selectBottomTab(BottomBarActivity.BottomTab.SEARCH);
    }
  }

  @Override
  protected boolean isTrackingAllowed() {
    return false;
  }

  public void clearBackStack() {
    FragmentManager fm = getChildFragmentManager();
    // popBackStackImmediate returns false once nothing is left, which ends the loop. Each
    // successful pop removes one mirror entry.
    while (fm.popBackStackImmediate()) {
      if (!fragmentStack.isEmpty()) {
        fragmentStack.pop();
      }
    }
  }

  public void resetNavigation() {
    FragmentManager fm = getChildFragmentManager();
    while (fm.getBackStackEntryCount() > 0) {
      fm.popBackStackImmediate();
    }

    // Empties the mirror fully afterwards, whatever its size, so the two cannot stay out of step.
    while (!fragmentStack.isEmpty()) {
      fragmentStack.pop();
    }
  }

  public void refreshHome() {
    homeFragment.reorderViews();
  }

  @Override
  public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);

    // Runs for restored and new home fragments alike, so their callbacks are always wired to this
    // fragment.
    if (childFragment instanceof HomeFragment) {
      HomeFragment home = (HomeFragment) childFragment;
      SearchFragment thiz = this;
      home.setBannerHost(theme -> thiz.applyThemeSearch(theme));
      home.setTrackingCounts((region, regionId) -> thiz.searchByRegion(region, regionId));
      home.setSearchQueryHolder(this::onSkiThemeQuery);
    }
  }

  public void onRegionCountChanged(RegionWithCount regionWithCount) {
    // Only a ski screen on top takes region updates; when another screen is on top, the update is
    // dropped.
    if (!fragmentStack.isEmpty()) {
      Fragment currentFragment = fragmentStack.peek();
      if (currentFragment instanceof SkiSearchFragment) {
        SkiSearchFragment fragment = (SkiSearchFragment) currentFragment;
        fragment.showRegionDetail(regionWithCount, null);
      }
    }
  }
}
