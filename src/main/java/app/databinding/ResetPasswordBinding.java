/*
 * Wraps the reset-password fragment layout. inflate creates the view tree, and bind looks up the
 * password input and its layout, the progress bar, the reset button, the title and the toolbar by
 * id. They are returned as final fields. A missing view ends bind with a NullPointerException that
 * names its id. The root is exposed twice, as rootView through getRoot and as rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final @NonNull ConstraintLayout rootLayout;

    public final @NonNull TextInputEditText passwordInput;

    public final @NonNull TextInputLayout passwordLayout;

    public final @NonNull ProgressBar progressBar;

    public final @NonNull MaterialButton resetPasswordButton;

    public final @NonNull TextView titleReset;

    public final @NonNull Toolbar toolbar;

    private ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout,
            @NonNull ProgressBar progressBar, @NonNull MaterialButton resetPasswordButton,
            @NonNull TextView titleReset, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.resetPasswordButton = resetPasswordButton;
        this.titleReset = titleReset;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and then added by hand. When attachToParent is
        // true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    public static @NonNull ResetPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        missingId: {
            // The root needs no lookup, so rootLayout is the same object as rootView. A root that
            // is not a ConstraintLayout fails here with ClassCastException.
            final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.passwordInput;
            // findChildViewById searches every level below the root but never the root itself.
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resetPasswordButton;
            MaterialButton resetPasswordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordButton == null) {
                break missingId;
            }

            id = R.id.titleReset;
            TextView titleReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleReset == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ResetPasswordBinding((ConstraintLayout) rootView, rootLayout, passwordInput, passwordLayout,
                    progressBar, resetPasswordButton, titleReset, toolbar);
        }
        // getResourceName returns a name of the form package:id/toolbar, so the message says which
        // required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
