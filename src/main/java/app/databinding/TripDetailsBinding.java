/*
 * Binds the fragment_trip_details layout: a CoordinatorLayout root holding an app bar with a
 * collapsing toolbar and a toolbar, plus an included layout wrapped by TripOptionsBinding. bind
 * first binds the included layout, then finds the three app-bar views, and builds the holder only
 * when all are present; otherwise it throws naming the missing id. inflate builds the tree,
 * optionally attaches it to a parent and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Nested binding whose own bind ran inside this one's, so its views are already looked up.
     */
    @NonNull
    public final TripOptionsBinding layoutTripDetails;

    /**
     * This is the same view as coordinatorRoot, because the root is passed to the constructor
     * twice.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout tripDetailsAppBar;

    @NonNull
    public final CollapsingToolbarLayout tripDetailsCollapsingToolbar;

    @NonNull
    public final MaterialToolbar tripDetailsToolbar;

    /**
     * The root appears first and last in the parameter list: first for rootView and last for
     * coordinatorRoot.
     */
    private TripDetailsBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TripOptionsBinding tripOptionsBinding,
            @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull MaterialToolbar materialToolbar, @NonNull CoordinatorLayout coordinatorLayout2) {
        this.rootView = coordinatorLayout;
        this.layoutTripDetails = tripOptionsBinding;
        this.tripDetailsAppBar = appBarLayout;
        this.tripDetailsCollapsingToolbar = collapsingToolbarLayout;
        this.tripDetailsToolbar = materialToolbar;
        this.coordinatorRoot = coordinatorLayout2;
    }

    @NonNull
    public static TripDetailsBinding bind(@NonNull View view) {
        // Lookup order decides which id an error reports. The included layout is checked first, so
        // a tree missing both it and the toolbar reports layout_trip_details.
        int id = R.id.layout_trip_details;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            // Any exception thrown by the nested bind is not caught here, so it leaves this bind
            // before the missing-view message below is built.
            TripOptionsBinding bind = TripOptionsBinding.bind(findChildViewById);
            id = R.id.tripDetailsAppBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = R.id.tripDetailsCollapsingToolbar;
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                if (collapsingToolbarLayout != null) {
                    id = R.id.tripDetailsToolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                    if (materialToolbar != null) {
                        // The root is cast only after all children are found, so a wrong root type
                        // surfaces as ClassCastException only on an otherwise complete tree.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        return new TripDetailsBinding(coordinatorLayout, bind, appBarLayout, collapsingToolbarLayout, materialToolbar, coordinatorLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TripDetailsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. The parent only supplies layout params, and attaching
        // happens through addView when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_trip_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
