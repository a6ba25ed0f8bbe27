/*
 * Binds a check-in info layout whose root is a ConstraintLayout, exposing that root along with two
 * text views and a divider found under it. A caller passes an inflated view to bind. bind checks
 * each required child in turn and either returns a binding holding all of them or throws naming
 * the first one that is absent. getRoot then hands back that same root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.brarivia.brarivia.R;

public final class CheckInInfoBinding implements ViewBinding {
    /**
     * Same object as rootLayout, because bind passes the one root view for both fields.
     */
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final MaterialDivider dividerCheckInInfo;
    @NonNull
    public final TextView titleTextView;

    private CheckInInfoBinding(
            @NonNull ConstraintLayout mRoot,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView descriptionTextView,
            @NonNull MaterialDivider dividerCheckInInfo,
            @NonNull TextView titleTextView) {
        this.mRoot = mRoot;
        this.rootLayout = rootLayout;
        this.descriptionTextView = descriptionTextView;
        this.dividerCheckInInfo = dividerCheckInInfo;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRoot;
    }

    @NonNull
    public static CheckInInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any missing child break out to the shared error path below. id
        // always holds the last id tried, so the message names the view that was absent.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.dividerViewCheckInInfo;
            MaterialDivider dividerCheckInInfo = ViewBindings.findChildViewById(rootView, id);
            if (dividerCheckInInfo == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new CheckInInfoBinding((ConstraintLayout) rootView, rootLayout, descriptionTextView,
                    dividerCheckInInfo, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
