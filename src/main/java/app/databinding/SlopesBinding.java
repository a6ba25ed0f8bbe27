/*
 * Binds a linear layout holding a title and a recycler list. bind checks both children and reuses
 * the root view itself as slopesLayout. The binding is built only when both children are present;
 * otherwise the exception names the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class SlopesBinding implements ViewBinding {

    @NonNull private final LinearLayout root;

    @NonNull public final RecyclerView slopesRecyclerView;

    /**
     * The same object as root, taken by a cast in bind.
     */
    @NonNull public final LinearLayout slopesLayout;

    @NonNull public final TextView slopesTitleTextView;

    private SlopesBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView slopesRecyclerView,
            @NonNull LinearLayout slopesLayout,
            @NonNull TextView slopesTitleTextView
    ) {
        this.root = root;
        this.slopesRecyclerView = slopesRecyclerView;
        this.slopesLayout = slopesLayout;
        this.slopesTitleTextView = slopesTitleTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SlopesBinding bind(@NonNull View view) {
        int id = R.id.slopesRecyclerView;
        RecyclerView slopesRecyclerView = ViewBindings.findChildViewById(view, id);
        if (slopesRecyclerView != null) {
            // The cast happens before the title lookup, so a root of the wrong type fails with
            // ClassCastException before the title is checked.
            LinearLayout slopesLayout = (LinearLayout) view;
            id = R.id.slopesTitleTextView;
            TextView slopesTitleTextView = ViewBindings.findChildViewById(view, id);
            if (slopesTitleTextView != null) {
                return new SlopesBinding((LinearLayout) view, slopesRecyclerView, slopesLayout,
                        slopesTitleTextView);
            }
        }
        // id holds the last id tried. If the list is missing, the message reports
        // slopesRecyclerView; if only the title is missing, it reports slopesTitleTextView.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
