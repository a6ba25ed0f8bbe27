/*
 * Wraps an update dialog layout. bind casts the given root to ConstraintLayout and exposes it as
 * contentLayout, then finds the content text, the title text and the update button by id beneath
 * it. It returns all of these as final fields. A missing child throws a NullPointerException that
 * names that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final @NonNull ConstraintLayout contentLayout;

    public final @NonNull TextView contentTextView;

    public final @NonNull TextView titleTextView;

    public final @NonNull MaterialButton updateButton;

    private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView contentTextView, @NonNull TextView titleTextView, @NonNull MaterialButton updateButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.contentTextView = contentTextView;
        this.titleTextView = titleTextView;
        this.updateButton = updateButton;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull UpdateDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view
        int id;
        missingId: {
            // The root is used as it is and needs no lookup, so contentLayout and rootView are the
            // same object. Any root that is not a ConstraintLayout fails here with
            // ClassCastException.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.contentTextView;
            // The lookup searches the descendants of the root at any depth, and the three children
            // are checked in a fixed order.
            TextView contentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.updateButton;
            MaterialButton updateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            return new UpdateDialogBinding((ConstraintLayout) rootView, contentLayout, contentTextView, titleTextView,
                    updateButton);
        }
        // Only the first missing id is reported, e.g. package:id/titleTextView, even if the views
        // after it are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
