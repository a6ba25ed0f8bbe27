/*
 * Typed view holder for the item_nearby_offers_header layout, a MaterialCardView root with an icon
 * ImageView and a title TextView. inflate always inflates detached, optionally adds the view to
 * the parent, then hands it to bind, which resolves both children or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brarivia.brarivia.R;

public final class NearbyOffersHeaderBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final ImageView iconView;

    public final TextView titleView;

    private NearbyOffersHeaderBinding(MaterialCardView rootView, ImageView iconView,
                                      TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static NearbyOffersHeaderBinding bind(@NonNull View rootView) {
        // id tracks the ID of the latest lookup, so when one returns null the exception names that
        // exact view; e.g. if the icon is found but the title is not, id still holds
        // headerTitleTextView.
        int id;
        id = R.id.headerIconImageView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = R.id.headerTitleTextView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                return new NearbyOffersHeaderBinding((MaterialCardView) rootView, iconView,
                        titleView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NearbyOffersHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps bind working on
        // the inflated root instead of on the parent.
        View root = inflater.inflate(R.layout.item_nearby_offers_header, parent, false);
        if (attachToParent) {
            // parent is nullable, but must be non-null whenever attachToParent is true or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
