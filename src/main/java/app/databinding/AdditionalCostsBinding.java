/*
 * Holds typed references to the views of an additional-costs layout with a LinearLayout root:
 * three FullHeightListView lists and seven TextViews. The static bind method looks up every child
 * by resource id in a fixed order. Only when all ten are found does it call the private
 * constructor, so a built instance never carries a null view field. Once built, the fields and the
 * root never change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.ui.booking.detail.components.FullHeightListView;

public final class AdditionalCostsBinding implements ViewBinding {
    /**
     * Root passed to bind, kept as its LinearLayout type so getRoot can return it without a cast
     * at the call site.
     */
    private final LinearLayout rootView;

    public final FullHeightListView additionalCostsBasedOnUsageListView;

    public final TextView additionalCostsBasedOnUsageTextView;

    public final TextView additionalCostsDescriptionTextView;

    public final TextView costsOnArrivalTextView;

    public final FullHeightListView depositCostsListView;

    public final TextView includedServiceDescription;

    public final TextView includedServiceTitle;

    public final FullHeightListView includedServicesListView;

    public final TextView textAdditionalCostsDisclaimer;

    public final TextView textDepositDisclaimer;

    /**
     * Private so that bind is the only way to build an instance; parameters arrive in the same
     * order as the lookups in bind and are stored one to one.
     */
    private AdditionalCostsBinding(LinearLayout rootView,
                                   FullHeightListView additionalCostsListView,
                                   TextView additionalCostsTextView,
                                   TextView additionalCostsDescriptionText,
                                   TextView costsOnArrivalText,
                                   FullHeightListView depositCostsListView,
                                   TextView includedServiceDescriptionText,
                                   TextView includedServiceTitleText,
                                   FullHeightListView includedServicesListView,
                                   TextView additionalCostsDisclaimerText,
                                   TextView depositDisclaimerText) {
        this.rootView = rootView;
        this.additionalCostsBasedOnUsageListView = additionalCostsListView;
        this.additionalCostsBasedOnUsageTextView = additionalCostsTextView;
        this.additionalCostsDescriptionTextView = additionalCostsDescriptionText;
        this.costsOnArrivalTextView = costsOnArrivalText;
        this.depositCostsListView = depositCostsListView;
        this.includedServiceDescription = includedServiceDescriptionText;
        this.includedServiceTitle = includedServiceTitleText;
        this.includedServicesListView = includedServicesListView;
        this.textAdditionalCostsDisclaimer = additionalCostsDisclaimerText;
        this.textDepositDisclaimer = depositDisclaimerText;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout and returns the same root on every call.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdditionalCostsBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so that after a break it still names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor call
        // and falls through to the throw below. Lookups stop at the first miss, so with the
        // deposit list absent the ids after it are never searched.
        missingId: {
            id = R.id.additionalCostsBasedOnUsageListView;
            FullHeightListView additionalCostsListView = ViewBindings.findChildViewById(rootView, id);
            if (additionalCostsListView == null) {
                break missingId;
            }

            id = R.id.additionalCostsBasedOnUsageTextView;
            TextView additionalCostsTextView = ViewBindings.findChildViewById(rootView, id);
            if (additionalCostsTextView == null) {
                break missingId;
            }

            id = R.id.additionalCostsDescriptionTextView;
            TextView additionalCostsDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (additionalCostsDescriptionText == null) {
                break missingId;
            }

            id = R.id.costsOnArrivalTextView;
            TextView costsOnArrivalText = ViewBindings.findChildViewById(rootView, id);
            if (costsOnArrivalText == null) {
                break missingId;
            }

            id = R.id.depositCostsListView;
            FullHeightListView depositCostsListView = ViewBindings.findChildViewById(rootView, id);
            if (depositCostsListView == null) {
                break missingId;
            }

            id = R.id.includedServiceDescription;
            TextView includedServiceDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (includedServiceDescriptionText == null) {
                break missingId;
            }

            id = R.id.includedServiceTitle;
            TextView includedServiceTitleText = ViewBindings.findChildViewById(rootView, id);
            if (includedServiceTitleText == null) {
                break missingId;
            }

            id = R.id.includedServicesListView;
            FullHeightListView includedServicesListView = ViewBindings.findChildViewById(rootView, id);
            if (includedServicesListView == null) {
                break missingId;
            }

            id = R.id.textAdditionalCostsDisclaimer;
            TextView additionalCostsDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (additionalCostsDisclaimerText == null) {
                break missingId;
            }

            id = R.id.textDepositDisclaimer;
            TextView depositDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (depositDisclaimerText == null) {
                break missingId;
            }

            // All ten views were found; the cast throws ClassCastException if the given root is
            // not a LinearLayout.
            return new AdditionalCostsBinding((LinearLayout) rootView, additionalCostsListView,
                    additionalCostsTextView, additionalCostsDescriptionText, costsOnArrivalText,
                    depositCostsListView, includedServiceDescriptionText, includedServiceTitleText,
                    includedServicesListView, additionalCostsDisclaimerText, depositDisclaimerText);
        }
        // getResourceName turns the stored id into a full resource name of the form
        // package:type/entry for the message, for example one ending in id/costsOnArrivalTextView
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
