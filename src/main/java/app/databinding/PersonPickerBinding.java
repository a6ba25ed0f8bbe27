/*
 * Holds typed references to the views of a people-count picker: counters with plus and minus
 * buttons for adults, children and bedrooms, their labels, a Compose host and a layout for
 * children's ages, and an error text. bind walks seventeen child ids in a fixed nested order. Only
 * if every lookup is non-null does it construct the binding; otherwise control falls to the single
 * throw at the end, which names the id held at that moment. Unlike the other bindings here it has
 * no inflate method and no nullness annotations, so callers inflate the layout themselves and pass
 * its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class PersonPickerBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout. Every child reference below was found
     * within it.
     */
    private final ConstraintLayout root;

    /**
     * A ConstraintLayout Group applies visibility changes to all the views it references. Changing
     * the visibility of this one therefore affects its referenced views together.
     */
    public final Group bedroomLayoutGroup;

    public final TextView bedroomsCountText;

    public final ImageButton bedroomsMinusButton;

    public final ImageButton bedroomsPlusButton;

    public final ImageButton buttonAdultsMinus;

    public final ImageButton buttonAdultsPlus;

    public final ImageButton buttonChildrenMinus;

    public final ImageButton buttonChildrenPlus;

    /**
     * A view-system host for Jetpack Compose content. The shown code only locates it and sets no
     * content on it.
     */
    public final ComposeView childrenAgeComposeView;

    public final LinearLayout childrenAgePickerLayout;

    /**
     * Found and stored like the other children. The shown code does not change its visibility or
     * text.
     */
    public final TextView childrenAgeSelectionErrorTextView;

    public final TextView labelAdults;

    public final TextView labelBedrooms;

    public final TextView labelChildren;

    public final TextView sublabelChildren;

    public final TextView textAdultsCount;

    public final TextView textChildrenCount;

    /**
     * Private, so instances come only from bind, which passes an argument only after checking it
     * is non-null. Each field is final and assigned once here.
     */
    private PersonPickerBinding(
            ConstraintLayout root,
            Group bedroomLayoutGroup,
            TextView bedroomsCountText,
            ImageButton bedroomsMinusButton,
            ImageButton bedroomsPlusButton,
            ImageButton buttonAdultsMinus,
            ImageButton buttonAdultsPlus,
            ImageButton buttonChildrenMinus,
            ImageButton buttonChildrenPlus,
            ComposeView childrenAgeComposeView,
            LinearLayout childrenAgePickerLayout,
            TextView childrenAgeSelectionErrorTextView,
            TextView labelAdults,
            TextView labelBedrooms,
            TextView labelChildren,
            TextView sublabelChildren,
            TextView textAdultsCount,
            TextView textChildrenCount
    ) {
        this.root = root;
        this.bedroomLayoutGroup = bedroomLayoutGroup;
        this.bedroomsCountText = bedroomsCountText;
        this.bedroomsMinusButton = bedroomsMinusButton;
        this.bedroomsPlusButton = bedroomsPlusButton;
        this.buttonAdultsMinus = buttonAdultsMinus;
        this.buttonAdultsPlus = buttonAdultsPlus;
        this.buttonChildrenMinus = buttonChildrenMinus;
        this.buttonChildrenPlus = buttonChildrenPlus;
        this.childrenAgeComposeView = childrenAgeComposeView;
        this.childrenAgePickerLayout = childrenAgePickerLayout;
        this.childrenAgeSelectionErrorTextView = childrenAgeSelectionErrorTextView;
        this.labelAdults = labelAdults;
        this.labelBedrooms = labelBedrooms;
        this.labelChildren = labelChildren;
        this.sublabelChildren = sublabelChildren;
        this.textAdultsCount = textAdultsCount;
        this.textChildrenCount = textChildrenCount;
    }

    /**
     * Each step reassigns i before searching, so when a search returns null, i still holds that id
     * for the error message. For example, if buttonAdultsPlus is absent, i equals
     * R.id.buttonAdultsPlus when control drops out of the nesting, and that resource name is
     * reported.
     */
    public static PersonPickerBinding bind(View rootView) {
        int i = R.id.bedroomLayoutGroup;
        // The explicit cast means a view found under this id but of another class throws
        // ClassCastException here, not the missing-view exception.
        Group bedroomLayoutGroup = (Group) ViewBindings.findChildViewById(rootView, i);
        if (bedroomLayoutGroup != null) {
            i = R.id.bedroomsCountText;
            TextView bedroomsCountText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (bedroomsCountText != null) {
                i = R.id.bedroomsMinusButton;
                ImageButton bedroomsMinusButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                if (bedroomsMinusButton != null) {
                    i = R.id.bedroomsPlusButton;
                    ImageButton bedroomsPlusButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                    // The order of checks decides which view is reported. When several are
                    // missing, only the first in this order is named.
                    if (bedroomsPlusButton != null) {
                        i = R.id.buttonAdultsMinus;
                        ImageButton buttonAdultsMinus = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                        if (buttonAdultsMinus != null) {
                            i = R.id.buttonAdultsPlus;
                            ImageButton buttonAdultsPlus = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                            if (buttonAdultsPlus != null) {
                                i = R.id.buttonChildrenMinus;
                                ImageButton buttonChildrenMinus = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                if (buttonChildrenMinus != null) {
                                    i = R.id.buttonChildrenPlus;
                                    ImageButton buttonChildrenPlus = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                    if (buttonChildrenPlus != null) {
                                        i = R.id.childrenAgeComposeView;
                                        // A ComposeView must be present just like the plain views.
                                        // A layout without it fails here, even though the earlier
                                        // counters were all found.
                                        ComposeView childrenAgeComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
                                        if (childrenAgeComposeView != null) {
                                            i = R.id.childrenAgePickerLayout;
                                            LinearLayout childrenAgePickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (childrenAgePickerLayout != null) {
                                                i = R.id.childrenAgeSelectionErrorTextView;
                                                TextView childrenAgeSelectionErrorTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (childrenAgeSelectionErrorTextView != null) {
                                                    i = R.id.labelAdults;
                                                    TextView labelAdults = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (labelAdults != null) {
                                                        i = R.id.labelBedrooms;
                                                        TextView labelBedrooms = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (labelBedrooms != null) {
                                                            i = R.id.labelChildren;
                                                            TextView labelChildren = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (labelChildren != null) {
                                                                i = R.id.sublabelChildren;
                                                                TextView sublabelChildren = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (sublabelChildren != null) {
                                                                    i = R.id.textAdultsCount;
                                                                    TextView textAdultsCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textAdultsCount != null) {
                                                                        i = R.id.textChildrenCount;
                                                                        TextView textChildrenCount = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textChildrenCount != null) {
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // Casting rootView throws ClassCastException if the
                                                                            // root is not a ConstraintLayout.
                                                                            return new PersonPickerBinding(
                                                                                    (ConstraintLayout) rootView, bedroomLayoutGroup,
                                                                                    bedroomsCountText,
                                                                                    bedroomsMinusButton,
                                                                                    bedroomsPlusButton,
                                                                                    buttonAdultsMinus,
                                                                                    buttonAdultsPlus,
                                                                                    buttonChildrenMinus,
                                                                                    buttonChildrenPlus,
                                                                                    childrenAgeComposeView,
                                                                                    childrenAgePickerLayout,
                                                                                    childrenAgeSelectionErrorTextView,
                                                                                    labelAdults,
                                                                                    labelBedrooms,
                                                                                    labelChildren,
                                                                                    sublabelChildren,
                                                                                    textAdultsCount,
                                                                                    textChildrenCount
                                                                            );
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
                    }
                }
            }
        }
        // Every failed null check falls through the closing braces to this point. getResourceName
        // turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // The exception type is NullPointerException, although the cause is a view missing from
        // the layout rather than a null reference in calling code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
