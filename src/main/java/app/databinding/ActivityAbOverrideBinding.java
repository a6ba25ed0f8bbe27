/*
 * Holds typed references to the views of the activity_ab_override layout, so callers can reach
 * them without doing their own lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind searches that tree for each required child in a fixed order and hands them
 * all to the private constructor, or throws if any child is absent. The resulting object only
 * stores those references. getRoot returns the top LinearLayout, which is also exposed as
 * rootContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAbOverrideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout abTestLocalSettingsSection;

    @NonNull
    public final TextView abTestsPersonIdText;

    @NonNull
    public final LinearLayout abTestsRemoteTestsSection;

    @NonNull
    public final TextView abTestsRemoteTestsText;

    @NonNull
    public final MaterialButton abTestsRestartButton;

    @NonNull
    public final LinearLayout abTestsSection;

    @NonNull
    public final MaterialButtonToggleGroup airshipConfigToggleGroup;

    @NonNull
    public final AppCompatSpinner backendConfigSpinner;

    @NonNull
    public final ComposeView identifiersComposeView;

    @NonNull
    public final MaterialButton prodButton;

    /**
     * This is the same object as rootContainer, because bind passes the cast root view for both
     * parameters; getRoot is the only way to reach it through the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final MaterialButton stageButton;

    @NonNull
    public final MaterialButton testButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor. The root comes first, then the children in the order bind
     * finds them, with rootContainer placed between prodButton and stageButton. A new view must be
     * added both here and in bind's argument list at matching positions.
     */
    private ActivityAbOverrideBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2,
            @NonNull MaterialButton materialButton, @NonNull LinearLayout linearLayout4,
            @NonNull MaterialButtonToggleGroup materialButtonToggleGroup, @NonNull AppCompatSpinner appCompatSpinner,
            @NonNull ComposeView composeView, @NonNull MaterialButton materialButton2, @NonNull LinearLayout linearLayout5,
            @NonNull MaterialButton materialButton3, @NonNull MaterialButton materialButton4, @NonNull Toolbar toolbar) {
        this.rootView = linearLayout;
        this.abTestLocalSettingsSection = linearLayout2;
        this.abTestsPersonIdText = textView;
        this.abTestsRemoteTestsSection = linearLayout3;
        this.abTestsRemoteTestsText = textView2;
        this.abTestsRestartButton = materialButton;
        this.abTestsSection = linearLayout4;
        this.airshipConfigToggleGroup = materialButtonToggleGroup;
        this.backendConfigSpinner = appCompatSpinner;
        this.identifiersComposeView = composeView;
        this.prodButton = materialButton2;
        this.rootContainer = linearLayout5;
        this.stageButton = materialButton3;
        this.testButton = materialButton4;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAbOverrideBinding bind(@NonNull View view) {
        // id holds the resource id of the lookup in progress, so when a check fails the exception
        // after the nesting reports exactly that view. For example, if backendConfigSpinner is
        // absent, the message ends with its resource name.
        int id = R.id.abTestLocalSettingsSection;
        // findChildViewById searches the views below view, not the root itself, and returns null
        // when none has this id. If a view with the id has another type, the cast fails with
        // ClassCastException instead.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The layout id ends in TextView while the field is abTestsPersonIdText, so renaming
            // either side must keep this lookup pointing at the layout's id.
            id = R.id.abTestsPersonIdTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.abTestsRemoteTestsSection;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.abTestsRemoteTestsTextView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.abTestsRestartButton;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (materialButton != null) {
                            id = R.id.abTestsSection;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout3 != null) {
                                id = R.id.airship_config_toggle_group;
                                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, id);
                                if (materialButtonToggleGroup != null) {
                                    id = R.id.backendConfigSpinner;
                                    AppCompatSpinner appCompatSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
                                    if (appCompatSpinner != null) {
                                        id = R.id.identifiersComposeView;
                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
                                        if (composeView != null) {
                                            id = R.id.prod_button;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                            if (materialButton2 != null) {
                                                // The root itself becomes rootContainer without a
                                                // lookup, so the view passed in must be a
                                                // LinearLayout. Any other root type throws
                                                // ClassCastException here rather than the
                                                // missing-view exception.
                                                LinearLayout linearLayout4 = (LinearLayout) view;
                                                id = R.id.stage_button;
                                                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                if (materialButton3 != null) {
                                                    id = R.id.test_button;
                                                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                    if (materialButton4 != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                        if (toolbar != null) {
                                                            // linearLayout4 is passed twice, first as rootView
                                                            // and again as rootContainer.
                                                            return new ActivityAbOverrideBinding(linearLayout4, linearLayout, textView, linearLayout2, textView2,
                                                                    materialButton, linearLayout3, materialButtonToggleGroup, appCompatSpinner, composeView,
                                                                    materialButton2, linearLayout4, materialButton3, materialButton4, toolbar);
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
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAbOverrideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload for callers with no parent: it inflates with no container for
        // layout params and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAbOverrideBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given so the root gets layout params generated for that container.
        // attachToRoot is always false, so attaching is left to addView below and the inflated
        // root, not the parent, is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.activity_ab_override, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is required when attachToParent is true.
            viewGroup.addView(inflate);
        }
        // Every child lookup in bind runs on the freshly inflated tree, whether or not it was
        // attached.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
