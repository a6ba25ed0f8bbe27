/*
 * View binding for a trip's avatar row: three included user-picture layouts and a user-count
 * TextView under a ConstraintLayout root. bind finds each included root by ID and wraps it with
 * UserPictureBinding.bind. No inflate method exists here, so callers pass an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripAvatarsBinding implements ViewBinding {
    public final UserPictureBinding avatar1;
    public final UserPictureBinding avatar2;
    public final UserPictureBinding avatar3;
    private final ConstraintLayout rootView;
    public final TextView userCountText;

    private TripAvatarsBinding(ConstraintLayout rootView, UserPictureBinding avatar1, UserPictureBinding avatar2, UserPictureBinding avatar3, TextView userCountText) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.userCountText = userCountText;
    }

    /**
     * Avatars are handled in order 1, 2, 3, then the count text. Each nested binding is created as
     * soon as its view is found, so a failure inside UserPictureBinding.bind for avatar 1 happens
     * before avatar 2 is even looked up.
     */
    public static TripAvatarsBinding bind(View rootView) {
        int i = R.id.layoutTripAvatar1;
        View avatar1View = ViewBindings.findChildViewById(rootView, i);
        if (avatar1View != null) {
            UserPictureBinding avatar1 = UserPictureBinding.bind(avatar1View);
            i = R.id.layoutTripAvatar2;
            View avatar2View = ViewBindings.findChildViewById(rootView, i);
            if (avatar2View != null) {
                UserPictureBinding avatar2 = UserPictureBinding.bind(avatar2View);
                i = R.id.layoutTripAvatar3;
                View avatar3View = ViewBindings.findChildViewById(rootView, i);
                if (avatar3View != null) {
                    UserPictureBinding avatar3 = UserPictureBinding.bind(avatar3View);
                    i = R.id.tripContentUserCountTextView;
                    TextView userCountText = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (userCountText != null) {
                        return new TripAvatarsBinding((ConstraintLayout) rootView, avatar1, avatar2, avatar3, userCountText);
                    }
                }
            }
        }
        // i holds the last ID tried, so the message names the first absent view. For example, if
        // only the third avatar is missing, it names R.id.layoutTripAvatar3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
