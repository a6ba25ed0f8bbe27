/*
 * Binds a toolbar, an included trip list and a divider view under a constraint-layout root. bind
 * checks each child in order and throws as soon as one is missing. It hands the included view to
 * TripListBinding.bind, so the nested list gets its own binding object. The one-argument inflate
 * creates a view with no parent and leaves it unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

/**
 * Binding class for R.layout.bottom_sheet_trip_selection.
 */
public final class BottomSheetTripSelectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialToolbar bottomSheetToolbar;

    /**
     * This field is a nested binding rather than a view. It is created from the included layout's
     * root inside bind.
     */
    @NonNull
    public final TripListBinding componentTripSelection;

    @NonNull
    public final View divider;

    private BottomSheetTripSelectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialToolbar bottomSheetToolbar,
            @NonNull TripListBinding componentTripSelection,
            @NonNull View divider
    ) {
        this.root = root;
        this.bottomSheetToolbar = bottomSheetToolbar;
        this.componentTripSelection = componentTripSelection;
        this.divider = divider;
    }

    @NonNull
    public static BottomSheetTripSelectionBinding bind(@NonNull View rootView) {
        int id = R.id.bottomSheetToolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Only the presence of the included root is checked here. Its contents are left to the
        // nested binding.
        id = R.id.component_trip_selection;
        View incl = ViewBindings.findChildViewById(rootView, id);
        if (incl == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Any failure inside TripListBinding.bind is raised before the divider is looked up, so
        // the divider check never runs in that case.
        TripListBinding tripListBinding = TripListBinding.bind(incl);

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new BottomSheetTripSelectionBinding(
                (ConstraintLayout) rootView,
                toolbar,
                tripListBinding,
                divider
        );
    }

    @NonNull
    public static BottomSheetTripSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are taken from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetTripSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.bottom_sheet_trip_selection, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
