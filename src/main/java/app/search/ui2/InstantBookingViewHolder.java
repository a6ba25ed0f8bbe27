/*
 * Looks up the instant-booking info button and its tooltip in a row and exposes them through
 * getters.
 */
package app.search.ui2;

import android.view.View;

import com.brarivia.brarivia.R;

/**
 * Holds the instant-booking views of an offer item: the info button and its tooltip text. Binding
 * a (possibly recycled) view starts with the tooltip hidden, so it only shows after a tap.
 */
public class InstantBookingViewHolder {
    private View infoButton;

    private View tooltipText;

    public void bind(View rootView) {
        this.infoButton = rootView.findViewById(R.id.instantBookableImageView);
        this.tooltipText = rootView.findViewById(R.id.instantlyBookableTextView);
        // The views may be missing from the layout, so either getter can return null; the tooltip
        // is hidden only when it is found.
        if (this.tooltipText != null) {
            this.tooltipText.setVisibility(View.GONE);
        }
    }

    public View getInfoButton() {
        return this.infoButton;
    }

    public View getTooltipText() {
        return this.tooltipText;
    }
}
