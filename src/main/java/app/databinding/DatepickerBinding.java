/*
 * Binds the fragment_datepicker layout: a calendar RecyclerView, a toolbar and two included
 * sub-layouts, each wrapped in its own binding class. bind finds each child in order. For the two
 * included roots it delegates to FlexibilityBottomSheetBinding.bind and DatesSwitcherBinding.bind,
 * so their required views are checked too before this object is built. inflate creates the tree,
 * optionally attaches it and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DatepickerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView calendarRecyclerView;

    /**
     * Binding for the included bottom bar. Its own views are reached through this field, not
     * through lookups here.
     */
    @NonNull
    public final FlexibilityBottomSheetBinding datepickerBottomBar;

    @NonNull
    public final DatesSwitcherBinding datepickerTopBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final ConstraintLayout rootView;

    private DatepickerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
            @NonNull FlexibilityBottomSheetBinding flexibilityBottomSheetBinding, @NonNull DatesSwitcherBinding datesSwitcherBinding,
            @NonNull Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.calendarRecyclerView = recyclerView;
        this.datepickerBottomBar = flexibilityBottomSheetBinding;
        this.datepickerTopBar = datesSwitcherBinding;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DatepickerBinding bind(@NonNull View view) {
        int id = R.id.calendarRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.datepicker_bottom_bar;
            // Looked up as a plain View because only the included layout's root carries this id;
            // the nested binding decides what type it must be.
            View findChildViewById = ViewBindings.findChildViewById(view, id);
            if (findChildViewById != null) {
                // The nested binding runs before the top bar is looked up, and any exception it
                // throws propagates out of this bind unchanged.
                FlexibilityBottomSheetBinding bind = FlexibilityBottomSheetBinding.bind(findChildViewById);
                id = R.id.datepicker_top_bar;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    DatesSwitcherBinding bind2 = DatesSwitcherBinding.bind(findChildViewById2);
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        return new DatepickerBinding((ConstraintLayout) view, recyclerView, bind, bind2, toolbar);
                    }
                }
            }
        }
        // Reached when one of the four lookups on this root returns null; id names that one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DatepickerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so attaching happens only through addView when
        // attachToParent is true, which then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_datepicker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
