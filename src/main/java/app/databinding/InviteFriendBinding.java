/*
 * Binds one invite-friend row, exposing a divider, a name TextView and a FloatingActionButton from
 * a ConstraintLayout root. inflate creates R.layout.item_invite_friend and passes the new root to
 * bind. bind requires all three children and otherwise throws NullPointerException naming the
 * first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteFriendBinding implements ViewBinding {
    public final View divider;
    private final ConstraintLayout rootView;
    public final TextView userNameText;
    public final FloatingActionButton userPhotoButton;

    private InviteFriendBinding(ConstraintLayout rootView, View divider, TextView userNameText, FloatingActionButton userPhotoButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.userNameText = userNameText;
        this.userPhotoButton = userPhotoButton;
    }

    /**
     * Lookups run in order: divider, name, photo. i tracks the ID being tried, so the error names
     * the first one missing. The divider is kept as a plain View, so any view type satisfies it.
     * The other two are cast and fail with ClassCastException on a type mismatch.
     */
    public static InviteFriendBinding bind(View rootView) {
        int i = R.id.divider4;
        View divider = ViewBindings.findChildViewById(rootView, i);
        if (divider != null) {
            i = R.id.userNameTextView;
            TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (userNameText != null) {
                i = R.id.userPhotoTextView;
                FloatingActionButton userPhotoButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
                if (userPhotoButton != null) {
                    return new InviteFriendBinding((ConstraintLayout) rootView, divider, userNameText, userPhotoButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static InviteFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the row root for bind. The row is attached manually only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_invite_friend, parent, false);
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
