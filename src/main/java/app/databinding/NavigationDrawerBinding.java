/*
 * Extends ViewDataBinding so the drawer layout gets the usual dirty-flag rebind cycle. The
 * constructor forwards the component, root and observed-field count to the parent before storing
 * the view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.brarivia.brarivia.model.SearchQuery;

/**
 * Base for the drawer screen; subclasses bind searchQuery, and the four container views are fixed
 * at construction.
 */
public abstract class NavigationDrawerBinding extends ViewDataBinding {
  /**
   * Protected and never assigned in this class, so it stays null until a subclass sets it.
   */
  protected SearchQuery searchQuery;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FragmentContainerView contentContainer;

  protected NavigationDrawerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull FragmentContainerView contentContainer) {
    // The parent constructor must run first, so the view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.contentContainer = contentContainer;
  }
}
