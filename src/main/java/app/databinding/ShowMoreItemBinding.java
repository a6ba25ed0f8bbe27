/*
 * Binds the item_show_more layout, a ConstraintLayout root holding one MaterialButton. inflate
 * creates the view detached, attaches it to the parent only when asked, and passes the inflated
 * root to bind, which resolves the button or throws a NullPointerException naming the missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

public final class ShowMoreItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton showMoreButton;

    private ShowMoreItemBinding(ConstraintLayout rootView, MaterialButton showMoreButton) {
        this.rootView = rootView;
        this.showMoreButton = showMoreButton;
    }

    @NonNull
    public static ShowMoreItemBinding bind(@NonNull View rootView) {
        MaterialButton showMoreButton = ViewBindings.findChildViewById(rootView, R.id.buttonShowMoreRegions);
        if (showMoreButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.buttonShowMoreRegions);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast throws ClassCastException if bind is given a view that is not a
        // ConstraintLayout.
        return new ShowMoreItemBinding((ConstraintLayout) rootView, showMoreButton);
    }

    @NonNull
    public static ShowMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_show_more, parent, false);
        // parent is nullable, but must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
