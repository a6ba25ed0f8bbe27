/*
 * Gives typed access to the fragment_register_with_email layout: a CoordinatorLayout root holding
 * a toolbar, two text views, name, email and password inputs with their wrapping layouts, a
 * subscribe checkbox, a sign-up button and a progress bar. inflate builds the view tree detached
 * and passes it to bind, which looks up twelve children in a fixed order and either builds the
 * binding or throws for the first one missing. Instances only hold references; the class neither
 * reads nor changes view state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

public final class RegisterWithEmailBinding implements ViewBinding {

    public final Button signUpButton;

    public final CheckBox subscribeCheckBox;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final ProgressBar progressBar;

    public final TextView alreadyHaveAccountText;

    public final TextView titleText;

    public final Toolbar toolbar;

    private final CoordinatorLayout rootView;

    /**
     * Holds the same CoordinatorLayout as rootView, because bind passes the cast root for both.
     */
    public final CoordinatorLayout container;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned non-null.
     */
    private RegisterWithEmailBinding(CoordinatorLayout rootView, Button signUpButton,
                                     CheckBox subscribeCheckBox, TextInputEditText emailInput, TextInputLayout emailLayout,
                                     TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText passwordInput,
                                     TextInputLayout passwordLayout, ProgressBar progressBar, CoordinatorLayout container,
                                     TextView alreadyHaveAccountText, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.subscribeCheckBox = subscribeCheckBox;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.progressBar = progressBar;
        this.container = container;
        this.alreadyHaveAccountText = alreadyHaveAccountText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RegisterWithEmailBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a null result it names the view that
        // failed; e.g. if emailLayout is missing, id holds that ID for the message even though
        // three earlier lookups succeeded.
        int id;
        id = R.id.buttonSignUpWithEmail;
        // Each nested if continues only on success, so lookups stop at the first missing view and
        // later ones never run.
        Button signUpButton = ViewBindings.findChildViewById(rootView, id);
        if (signUpButton != null) {
            id = R.id.checkboxSubscribe;
            CheckBox subscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (subscribeCheckBox != null) {
                id = R.id.emailInput;
                TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                if (emailInput != null) {
                    id = R.id.emailLayout;
                    TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emailLayout != null) {
                        id = R.id.nameInput;
                        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                        if (nameInput != null) {
                            id = R.id.nameLayout;
                            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                            if (nameLayout != null) {
                                id = R.id.passwordInput;
                                TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                if (passwordInput != null) {
                                    id = R.id.passwordLayout;
                                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordLayout != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            // If the root is not a CoordinatorLayout, this cast
                                            // throws ClassCastException before the last three
                                            // lookups run.
                                            CoordinatorLayout container = (CoordinatorLayout) rootView;
                                            id = R.id.textViewAlreadyHaveAccount;
                                            TextView alreadyHaveAccountText = ViewBindings.findChildViewById(rootView, id);
                                            if (alreadyHaveAccountText != null) {
                                                id = R.id.titleSignInBrarivia;
                                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = R.id.toolbar;
                                                    // The generic lookup's result is cast to the
                                                    // AppCompat Toolbar on assignment, so the view with
                                                    // this ID must be that class or a subclass.
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        return new RegisterWithEmailBinding((CoordinatorLayout) rootView, signUpButton, subscribeCheckBox,
                                                                emailInput, emailLayout, nameInput, nameLayout, passwordInput,
                                                                passwordLayout, progressBar, container, alreadyHaveAccountText, titleText, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName converts the ID left in id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout's own CoordinatorLayout
        // rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.fragment_register_with_email, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
