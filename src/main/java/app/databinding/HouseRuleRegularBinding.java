/*
 * View binding for one regular house-rule row. inflate creates R.layout.item_house_rules_regular,
 * and bind pulls an AppCompatImageView and a TextView out of its ConstraintLayout root. bind must
 * find both children; otherwise it throws with the resource name of the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HouseRuleRegularBinding implements ViewBinding {
    public final AppCompatImageView houseRuleImage;
    public final TextView houseRuleText;
    private final ConstraintLayout rootView;

    private HouseRuleRegularBinding(ConstraintLayout rootView, AppCompatImageView houseRuleImage, TextView houseRuleText) {
        this.rootView = rootView;
        this.houseRuleImage = houseRuleImage;
        this.houseRuleText = houseRuleText;
    }

    /**
     * The image is looked up first, and i is reassigned only after it is found. So when both views
     * are missing, the message names R.id.houseRuleRegularImageView.
     */
    public static HouseRuleRegularBinding bind(View rootView) {
        int i = R.id.houseRuleRegularImageView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView != null) {
            i = R.id.houseRuleRegularTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new HouseRuleRegularBinding((ConstraintLayout) rootView, appCompatImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static HouseRuleRegularBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row root itself, which bind requires. addView
        // attaches it only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_house_rules_regular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
