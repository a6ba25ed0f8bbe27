/*
 * Wraps the date-flexibility row of search results as a view binding. bind looks up the apply
 * button, the chip group, the one-, two- and three-day chips, the title and the horizontal
 * scroller under a given root. inflate creates R.layout.item_search_results_date_flexibility and
 * hands its root to bind. The ConstraintLayout root doubles as contentLayout. Every lookup must
 * succeed before an instance is built, so callers get either a complete binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DateFlexibilityBinding implements ViewBinding {
    public final MaterialButton applyButton;
    public final ConstraintLayout contentLayout;
    public final ChipGroup flexibilityChips;
    public final TextView freeCancellationTitle;
    public final Chip oneDayChip;
    public final HorizontalScrollView scrollContainer;
    public final Chip threeDaysChip;
    public final Chip twoDaysChip;
    /**
     * Reached through getRoot. It is the same object as contentLayout.
     */
    private final ConstraintLayout rootView;

    private DateFlexibilityBinding(ConstraintLayout rootView, MaterialButton applyButton, ChipGroup flexibilityChips, Chip oneDayChip, Chip threeDaysChip, Chip twoDaysChip, TextView freeCancellationTitle, HorizontalScrollView scrollContainer, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.flexibilityChips = flexibilityChips;
        this.oneDayChip = oneDayChip;
        this.threeDaysChip = threeDaysChip;
        this.twoDaysChip = twoDaysChip;
        this.freeCancellationTitle = freeCancellationTitle;
        this.scrollContainer = scrollContainer;
        this.contentLayout = contentLayout;
    }

    /**
     * Checks each child in a fixed order, each check nested inside the previous success. i always
     * holds the ID last tried, so the exception names the first missing view. For example, if only
     * the two-day chip is absent, i is R.id.flexibilityTwoDaysChip when the throw runs. Found
     * views are only null-checked, so a view of the wrong class fails the cast with
     * ClassCastException instead.
     */
    public static DateFlexibilityBinding bind(View rootView) {
        int i = R.id.applyButton;
        MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (applyButton != null) {
            i = R.id.flexibilityChipGroup;
            ChipGroup flexibilityChips = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
            if (flexibilityChips != null) {
                i = R.id.flexibilityOneDayChip;
                Chip oneDayChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                if (oneDayChip != null) {
                    i = R.id.flexibilityThreeDaysChip;
                    Chip threeDaysChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                    if (threeDaysChip != null) {
                        i = R.id.flexibilityTwoDaysChip;
                        Chip twoDaysChip = (Chip) ViewBindings.findChildViewById(rootView, i);
                        if (twoDaysChip != null) {
                            i = R.id.freeCancellationTitleTextView;
                            TextView freeCancellationTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (freeCancellationTitle != null) {
                                i = R.id.horizontalScrollingContainer;
                                HorizontalScrollView scrollContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, i);
                                if (scrollContainer != null) {
                                    // No lookup is needed here because the root itself is cast, so
                                    // rootView must be a ConstraintLayout.
                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                    return new DateFlexibilityBinding((ConstraintLayout) rootView, applyButton, flexibilityChips, oneDayChip, threeDaysChip, twoDaysChip, freeCancellationTitle, scrollContainer, contentLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static DateFlexibilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root rather than the parent,
        // and bind needs that root. The manual addView then attaches it when asked, and parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.item_search_results_date_flexibility, parent, false);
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
