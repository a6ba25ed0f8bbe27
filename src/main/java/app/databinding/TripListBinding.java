/*
 * Binds a layout whose root is a NestedScrollView holding a RecyclerView for trips. bind casts the
 * root, looks up the one required child and builds the holder, exposing the root both as
 * scrollView and through getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView tripListRecyclerView;

    @NonNull
    private final NestedScrollView rootView;

    private TripListBinding(@NonNull NestedScrollView nestedScrollView, @NonNull NestedScrollView nestedScrollView2,
            @NonNull RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.scrollView = nestedScrollView2;
        this.tripListRecyclerView = recyclerView;
    }

    @NonNull
    public static TripListBinding bind(@NonNull View view) {
        // The root cast runs before the lookup, so a wrong root type throws ClassCastException
        // even when the RecyclerView exists.
        NestedScrollView nestedScrollView = (NestedScrollView) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tripListRecyclerView);
        if (recyclerView != null) {
            return new TripListBinding(nestedScrollView, nestedScrollView, recyclerView);
        }
        // With a single lookup, the id is used directly instead of being tracked in a variable, so
        // the message always names tripListRecyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tripListRecyclerView)));
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
