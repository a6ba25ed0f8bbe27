/*
 * Binds the item_trip_educate_invite card: an invite button, a close button and a body text under
 * a CardView root. inflate builds the view and calls bind. bind checks each required child in
 * order and builds the binding only when all three are present. Otherwise it throws, giving the
 * resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class TripEducateInviteBinding implements ViewBinding {

    @NonNull private final CardView root;

    @NonNull public final MaterialButton buttonInviteFriends;

    @NonNull public final ImageButton closeButton;

    @NonNull public final TextView educationalBannerBodyTextView;

    private TripEducateInviteBinding(
            @NonNull CardView root,
            @NonNull MaterialButton buttonInviteFriends,
            @NonNull ImageButton closeButton,
            @NonNull TextView educationalBannerBodyTextView
    ) {
        this.root = root;
        this.buttonInviteFriends = buttonInviteFriends;
        this.closeButton = closeButton;
        this.educationalBannerBodyTextView = educationalBannerBodyTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static TripEducateInviteBinding bind(@NonNull View view) {
        // Lookup order decides what is reported. If both buttons are missing, only
        // buttonInviteFriends is named.
        int id = R.id.buttonInviteFriends;
        MaterialButton buttonInviteFriends = ViewBindings.findChildViewById(view, id);
        if (buttonInviteFriends != null) {
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(view, id);
            if (closeButton != null) {
                id = R.id.educationalBannerBodyTextView;
                TextView educationalBannerBodyTextView = ViewBindings.findChildViewById(view, id);
                if (educationalBannerBodyTextView != null) {
                    // The root cast throws ClassCastException unless the view is a CardView. A
                    // subclass such as MaterialCardView also passes.
                    return new TripEducateInviteBinding((CardView) view, buttonInviteFriends,
                            closeButton, educationalBannerBodyTextView);
                }
            }
        }
        // id holds whichever lookup failed last, so the message names exactly one child even when
        // several are absent.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    public static TripEducateInviteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false still lets parent provide layout parameters. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.item_trip_educate_invite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
