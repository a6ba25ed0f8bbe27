/*
 * Binds the flexibility bottom sheet. Its ConstraintLayout root holds apply and skip buttons, two
 * dividers, a Group, a chip group with one-, two- and three-day chips, and a horizontal scroller.
 * Only bind is offered, so the caller supplies a root that was inflated elsewhere. bind checks
 * nine child IDs in sequence and builds the binding only when each one is found. The root is also
 * exposed as ctaLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlexibilityBottomSheetBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final View ctaDivider;
    public final ConstraintLayout ctaLayout;
    public final ChipGroup flexibilityChips;
    public final View flexibilityDivider;
    /**
     * ConstraintLayout's Group helper: setting its visibility applies to the views it references,
     * not to a child tree.
     */
    public final Group flexibilityGroup;
    public final Chip oneDayChip;
    public final HorizontalScrollView scrollContainer;
    public final MaterialButton skipButton;
    public final Chip threeDaysChip;
    public final Chip twoDaysChip;
    /**
     * Same instance as ctaLayout; returned by getRoot.
     */
    private final ConstraintLayout rootView;

    private FlexibilityBottomSheetBinding(ConstraintLayout rootView, MaterialButton applyButton, View ctaDivider, ConstraintLayout ctaLayout, ChipGroup flexibilityChips, Group flexibilityGroup, View flexibilityDivider, Chip oneDayChip, Chip threeDaysChip, Chip twoDaysChip, HorizontalScrollView scrollContainer, MaterialButton skipButton) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.ctaDivider = ctaDivider;
        this.ctaLayout = ctaLayout;
        this.flexibilityChips = flexibilityChips;
        this.flexibilityGroup = flexibilityGroup;
        this.flexibilityDivider = flexibilityDivider;
        this.oneDayChip = oneDayChip;
        this.threeDaysChip = threeDaysChip;
        this.twoDaysChip = twoDaysChip;
        this.scrollContainer = scrollContainer;
        this.skipButton = skipButton;
    }

    /**
     * Nested null checks stop at the first missing view. i is updated before each lookup, so the
     * NullPointerException message names that view's resource. For example, with every view
     * present except the skip button, the message ends with the resource name of R.id.skipButton.
     * A view of the wrong class fails its cast with ClassCastException rather than producing this
     * message.
     */
    public static FlexibilityBottomSheetBinding bind(View rootView) {
        int i = R.id.applyButton;
        MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (applyButton != null) {
            i = R.id.ctaLayoutDivider;
            View ctaDivider = ViewBindings.findChildViewById(rootView, i);
            if (ctaDivider != null) {
                // ctaLayout is not looked up; it is the root cast to ConstraintLayout. The cast
                // runs after the divider check and before the chip-group check, so a root of
                // another type fails here before the remaining IDs are tried.
                ConstraintLayout ctaLayout = (ConstraintLayout) rootView;
                i = R.id.flexibilityChipGroup;
                ChipGroup flexibilityChips = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
                if (flexibilityChips != null) {
                    i = R.id.flexibilityLayout;
                    Group flexibilityGroup = (Group) ViewBindings.findChildViewById(rootView, i);
                    if (flexibilityGroup != null) {
                        i = R.id.flexibilityLayoutDivider;
                        View flexibilityDivider = ViewBindings.findChildViewById(rootView, i);
                        if (flexibilityDivider != null) {
                            i = R.id.flexibilityOneDayChip;
                            Chip oneDayChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                            if (oneDayChip != null) {
                                i = R.id.flexibilityThreeDaysChip;
                                Chip threeDaysChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                                if (threeDaysChip != null) {
                                    i = R.id.flexibilityTwoDaysChip;
                                    Chip twoDaysChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                                    if (twoDaysChip != null) {
                                        i = R.id.horizontalScrollingContainer;
                                        HorizontalScrollView scrollContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, i);
                                        if (scrollContainer != null) {
                                            i = R.id.skipButton;
                                            MaterialButton skipButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
                                            if (skipButton != null) {
                                                // The root is cast again for rootView, so rootView
                                                // and ctaLayout are one object.
                                                return new FlexibilityBottomSheetBinding((ConstraintLayout) rootView, applyButton, ctaDivider, ctaLayout, flexibilityChips, flexibilityGroup, flexibilityDivider, oneDayChip, threeDaysChip, twoDaysChip, scrollContainer, skipButton);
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
        // Reached only when a lookup returned null; i identifies which one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
