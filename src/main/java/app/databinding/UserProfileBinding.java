/*
 * Gives typed access to the layout_user_profile layout: a ConstraintLayout root with a logo, name
 * and email texts, a progress bar, sign-in and sign-out buttons with their Group views, and an
 * included user picture layout wrapped in its own UserPhotoBinding. bind checks nine child views
 * in a fixed order and throws for the first one missing; inflate creates the tree detached and
 * passes its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class UserProfileBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView logoImage;

    public final TextView emailText;

    public final TextView userNameText;

    public final ProgressBar progressBar;

    public final MaterialButton signInButton;

    public final Group signInGroup;

    public final MaterialButton signOutButton;

    public final Group signOutGroup;

    /**
     * Nested binding built inside bind from the view found under userPictureLayout.
     */
    public final UserPhotoBinding userPictureBinding;

    private UserProfileBinding(ConstraintLayout rootView, ImageView logoImage, TextView emailText,
                               TextView userNameText, ProgressBar progressBar, MaterialButton signInButton, Group signInGroup,
                               MaterialButton signOutButton, Group signOutGroup,
                               UserPhotoBinding userPictureBinding) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.emailText = emailText;
        this.userNameText = userNameText;
        this.progressBar = progressBar;
        this.signInButton = signInButton;
        this.signInGroup = signInGroup;
        this.signOutButton = signOutButton;
        this.signOutGroup = signOutGroup;
        this.userPictureBinding = userPictureBinding;
    }

    @NonNull
    public static UserProfileBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so the exception after the chain names the
        // view that returned null; e.g. if signOutGroup is absent, seven lookups have passed and
        // id is signOutGroup.
        int id;
        id = R.id.brariviaLogoImage;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = R.id.loginEmailTextView;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText != null) {
                id = R.id.loginUserNameTextView;
                TextView userNameText = ViewBindings.findChildViewById(rootView, id);
                if (userNameText != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.signInButton;
                        MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
                        if (signInButton != null) {
                            id = R.id.signInGroup;
                            // A ConstraintLayout Group applies its visibility to the views it
                            // references; here it is only looked up and stored.
                            Group signInGroup = ViewBindings.findChildViewById(rootView, id);
                            if (signInGroup != null) {
                                id = R.id.signOutButton;
                                MaterialButton signOutButton = ViewBindings.findChildViewById(rootView, id);
                                if (signOutButton != null) {
                                    id = R.id.signOutGroup;
                                    Group signOutGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (signOutGroup != null) {
                                        id = R.id.userPictureLayout;
                                        // Looked up as a plain View because only its presence is
                                        // checked here; its own children are left to
                                        // UserPhotoBinding.bind.
                                        View userPictureLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (userPictureLayout != null) {
                                            UserPhotoBinding userPictureBinding = UserPhotoBinding.bind(userPictureLayout);
                                            // The root cast runs only after all nine lookups
                                            // succeed, and throws ClassCastException if the root
                                            // is not a ConstraintLayout.
                                            return new UserProfileBinding((ConstraintLayout) rootView, logoImage, emailText,
                                                    userNameText, progressBar, signInButton, signInGroup,
                                                    signOutButton, signOutGroup, userPictureBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the ID left in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root instead of the parent; attaching
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
