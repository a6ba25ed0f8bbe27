/*
 * Binds the end-of-photos call-to-action card. After the parent holder binds, it looks up the
 * view's existing binding and sets its selected flag. It routes three click variables to optional
 * listeners. bindCtaText then fills the button label from the offer and search data.
 */
package app.search.ui2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

import app.analytics.OfferTextFormatter;

import java.util.Date;

import app.presentation.PriceAndAvailability;

public class PhotosEndCtaBinder extends PhotoBindingHolder {
    private ViewDataBinding ctaBinding;

    private boolean isSelected;

    private View.OnClickListener primaryClickListener;

    private View.OnClickListener secondaryClickListener;

    private View.OnClickListener tertiaryClickListener;

    /**
     * Each dispatcher ignores the click when its listener is null.
     */
    private void dispatchTertiaryClick(View view) {
        if (this.tertiaryClickListener != null) {
            this.tertiaryClickListener.onClick(view);
        }
    }

    private void dispatchSecondaryClick(View view) {
        if (this.secondaryClickListener != null) {
            this.secondaryClickListener.onClick(view);
        }
    }

    private void dispatchPrimaryClick(View view) {
        if (this.primaryClickListener != null) {
            this.primaryClickListener.onClick(view);
        }
    }

    @Override
    public void bind(View rootView) {
        super.bind(rootView);
        // findBinding only returns a binding that already exists, so the root must have been bound
        // before this call.
        this.ctaBinding = DataBindingUtil.findBinding(rootView);
        this.ctaBinding.setVariable(51, Boolean.valueOf(this.isSelected));
        this.ctaBinding.setVariable(73, (View.OnClickListener) this::dispatchPrimaryClick);
        this.ctaBinding.setVariable(50, (View.OnClickListener) this::dispatchSecondaryClick);
        this.ctaBinding.setVariable(20, (View.OnClickListener) this::dispatchTertiaryClick);
    }

    public void bindCtaText(Offer offer, PriceAndAvailability pa, Date checkin, Date checkout, Integer adults, Integer children, String destination) {
        Button button;
        // Does nothing before bind, or when the layout has no CTA button.
        if (this.ctaBinding != null && (button = (Button) this.ctaBinding.getRoot().findViewById(R.id.endOfPhotosCtaButton)) != null) {
            // adults and children are unboxed, so passing null for either throws
            // NullPointerException.
            button.setText(OfferTextFormatter.getCtaLabel(button.getContext(), offer, pa, checkin, checkout, adults.intValue(), children.intValue(), destination, offer.getCapacityRulesV2()));
        }
    }
}
