/*
 * Wraps the item_booking_section_divider layout. inflate creates the view, and bind checks it for
 * its single required title text, then stores that text together with the constraint-layout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class BookingSectionDividerBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final TextView textSectionTitle;

    private BookingSectionDividerBinding(@NonNull ConstraintLayout root,
            @NonNull TextView textSectionTitle) {
        this.root = root;
        this.textSectionTitle = textSectionTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookingSectionDividerBinding bind(@NonNull View view) {
        // Only one child is required, so a single null check is enough. A missing title aborts
        // with an exception naming its resource.
        int id = R.id.textSectionTitle;
        TextView textSectionTitle = ViewBindings.findChildViewById(view, id);
        if (textSectionTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new BookingSectionDividerBinding((ConstraintLayout) view, textSectionTitle);
    }

    @NonNull
    public static BookingSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent still supply layout parameters, while attaching is done
        // separately below. parent must be non-null when attachToParent is true, because addView
        // is called on it.
        View view = inflater.inflate(R.layout.item_booking_section_divider, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
