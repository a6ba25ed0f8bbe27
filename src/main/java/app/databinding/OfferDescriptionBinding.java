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

import s4.a_2;
import s4.b_2;

/**
 * View binding for the offer-description bottom sheet; it holds direct references to its child
 * views and has no data variables.
 */
public final class OfferDescriptionBinding implements a_2 {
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
        int i = R.ViewIds.bottomSheetToolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) b_2.a(view, i);
        if (materialToolbar != null) {
            i = R.ViewIds.component_offer_description;
            View componentView = b_2.a(view, i);
            if (componentView != null) {
                // The included description layout is bound through its own binding class, which
                // may throw for its own missing children.
                DescriptionBinding descriptionBinding = DescriptionBinding.bind(componentView);
                i = R.ViewIds.nestedScrollViewDescription;
                NestedScrollView nestedScrollView = (NestedScrollView) b_2.a(view, i);
                if (nestedScrollView != null) {
                    i = R.ViewIds.textViewDescriptionTitle;
                    TextView textView = (TextView) b_2.a(view, i);
                    if (textView != null) {
                        return new OfferDescriptionBinding((ConstraintLayout) view, materialToolbar, descriptionBinding, nestedScrollView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static OfferDescriptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_offer_description, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
