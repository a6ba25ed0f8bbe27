/*
 * Gives typed access to the children of a ConstraintLayout that holds a cancel-booking text
 * button, an FAQ text button, a support title and two dividers. bind looks up each child by id
 * under the given root and stops at the first one missing, throwing with that id's resource name.
 * Otherwise it passes the root and children to the private constructor. There is no inflate
 * method, so callers must supply an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelBookingBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView cancelBookingButton;

    @NonNull
    public final MaterialDivider dividerView;

    @NonNull
    public final MaterialDivider dividerViewCancel;

    @NonNull
    public final MaterialTextView faqButton;

    @NonNull
    public final TextView supportTitleText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow bind's lookup order, which is why the TextView for supportTitleText comes
     * last.
     */
    private CancelBookingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView,
            @NonNull MaterialDivider materialDivider, @NonNull MaterialDivider materialDivider2, @NonNull MaterialTextView materialTextView2,
            @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.cancelBookingButton = materialTextView;
        this.dividerView = materialDivider;
        this.dividerViewCancel = materialDivider2;
        this.faqButton = materialTextView2;
        this.supportTitleText = textView;
    }

    @NonNull
    public static CancelBookingBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception after the nesting names the view
        // that failed. For example, a layout lacking dividerViewCancel throws with that id even
        // though the first two lookups succeeded.
        int id = R.id.cancelBookingButton;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.dividerView;
            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(view, id);
            if (materialDivider != null) {
                id = R.id.dividerViewCancel;
                MaterialDivider materialDivider2 = (MaterialDivider) ViewBindings.findChildViewById(view, id);
                if (materialDivider2 != null) {
                    id = R.id.faqButton;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (materialTextView2 != null) {
                        // The layout id is supportTitleTextView while the field is
                        // supportTitleText.
                        id = R.id.supportTitleTextView;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // The root is cast only after every child is found, so a root that is
                            // not a ConstraintLayout, with all children present, throws
                            // ClassCastException here.
                            return new CancelBookingBinding((ConstraintLayout) view, materialTextView, materialDivider, materialDivider2, materialTextView2,
                                    textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
