/*
 * Holds the views of the bottom_sheet_offer_description layout: a toolbar, a nested description
 * component, a scroll view and a title. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and calls bind. bind resolves each id in turn and binds the component
 * through its own DescriptionBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferDescriptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final DescriptionBinding componentOfferDescription;
    public final NestedScrollView nestedScrollView;
    public final TextView titleTextView;

    private OfferDescriptionBinding(ConstraintLayout constraintLayout, MaterialToolbar materialToolbar, DescriptionBinding descriptionBinding, NestedScrollView nestedScrollView, TextView textView) {
        this.rootView = constraintLayout;
        this.toolbar = materialToolbar;
        this.componentOfferDescription = descriptionBinding;
        this.nestedScrollView = nestedScrollView;
        this.titleTextView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OfferDescriptionBinding bind(@NonNull View view) {
        // The toolbar is looked up under R.id.bottomSheetToolbar, although the field is named
        // toolbar.
        int i = R.id.bottomSheetToolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
        if (materialToolbar != null) {
            i = R.id.component_offer_description;
            // The component is found as a plain View and then passed to DescriptionBinding.bind,
            // which resolves that component's own children before the scroll view is looked up.
            View componentView = ViewBindings.findChildViewById(view, i);
            if (componentView != null) {
                DescriptionBinding descriptionBinding = DescriptionBinding.bind(componentView);
                i = R.id.nestedScrollViewDescription;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                if (nestedScrollView != null) {
                    i = R.id.textViewDescriptionTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        return new OfferDescriptionBinding((ConstraintLayout) view, materialToolbar, descriptionBinding, nestedScrollView, textView);
                    }
                }
            }
        }
        // This line is reached when any lookup returns null, and i still holds that id; e.g. a
        // missing scroll view yields the resource name of nestedScrollViewDescription.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static OfferDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToParent is false, so the inflated root rather than the parent is passed to bind;
        // viewGroup must be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_offer_description, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
