/*
 * Wraps an included-costs layout whose root is a LinearLayout. bind looks up each required child
 * by id under the given root and binds the nested payment-total layout through its own binding. It
 * returns an object that exposes all of them as final fields. If any child is missing, it throws a
 * NullPointerException that names the id, and no partial binding is returned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedCostsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public final @NonNull TextView includedCostsLabel;

    public final @NonNull TextView includedCostsMessage;

    public final @NonNull LinearLayout layoutCosts;

    public final @NonNull LinearLayout layoutIncludedCosts;

    public final @NonNull LinearLayout layoutIncludedCostsList;

    /**
     * This holds the binding of the included payment-total layout, not the included view itself.
     */
    public final @NonNull PaymentTotalBinding paymentTotalLayout;

    private IncludedCostsBinding(@NonNull LinearLayout rootView, @NonNull TextView includedCostsLabel,
            @NonNull TextView includedCostsMessage, @NonNull LinearLayout layoutCosts,
            @NonNull LinearLayout layoutIncludedCosts, @NonNull LinearLayout layoutIncludedCostsList,
            @NonNull PaymentTotalBinding paymentTotalLayout) {
        this.rootView = rootView;
        this.includedCostsLabel = includedCostsLabel;
        this.includedCostsMessage = includedCostsMessage;
        this.layoutCosts = layoutCosts;
        this.layoutIncludedCosts = layoutIncludedCosts;
        this.layoutIncludedCostsList = layoutIncludedCostsList;
        this.paymentTotalLayout = paymentTotalLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull IncludedCostsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        missingId: {
            id = R.id.includedCostsLabel;
            // findChildViewById searches the descendants of rootView at any depth, but it never
            // matches rootView itself.
            TextView includedCostsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (includedCostsLabel == null) {
                break missingId;
            }

            id = R.id.includedCostsMessage;
            TextView includedCostsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (includedCostsMessage == null) {
                break missingId;
            }

            id = R.id.layoutCosts;
            LinearLayout layoutCosts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCosts == null) {
                break missingId;
            }

            id = R.id.layoutIncludedCosts;
            LinearLayout layoutIncludedCosts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutIncludedCosts == null) {
                break missingId;
            }

            id = R.id.layoutIncludedCostsList;
            LinearLayout layoutIncludedCostsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutIncludedCostsList == null) {
                break missingId;
            }

            id = R.id.paymentTotalLayout;
            View paymentTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentTotalLayout == null) {
                break missingId;
            }
            // The nested layout is bound only after all lookups succeed. Its own children are then
            // reached through paymentTotalLayout, not directly.
            PaymentTotalBinding binding_paymentTotalLayout = PaymentTotalBinding.bind(paymentTotalLayout);

            // The root must itself be a LinearLayout, and any other type fails this cast with
            // ClassCastException.
            return new IncludedCostsBinding((LinearLayout) rootView, includedCostsLabel, includedCostsMessage,
                    layoutCosts, layoutIncludedCosts, layoutIncludedCostsList, binding_paymentTotalLayout);
        }
        // getResourceName returns the full name in the form package:id/layoutCosts, so the message
        // says exactly which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
