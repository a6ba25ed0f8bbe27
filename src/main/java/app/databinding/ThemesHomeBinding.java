/*
 * Binds fragment_themes_home_v2: a progress bar, a recycler list and a title under a
 * constraint-layout root that is also exposed as container. inflate creates the view, optionally
 * attaches it to parent, and calls bind. bind checks the children in order and throws, naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class ThemesHomeBinding implements ViewBinding {

    @NonNull private final ConstraintLayout root;

    @NonNull public final ProgressBar progressBar;

    /**
     * The same object as root. bind sets both from the view passed in.
     */
    @NonNull public final ConstraintLayout container;

    @NonNull public final RecyclerView themesRecyclerView;

    @NonNull public final TextView titleTextView;

    private ThemesHomeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout container,
            @NonNull RecyclerView themesRecyclerView,
            @NonNull TextView titleTextView
    ) {
        this.root = root;
        this.progressBar = progressBar;
        this.container = container;
        this.themesRecyclerView = themesRecyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThemesHomeBinding bind(@NonNull View view) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // Taken by a cast after the progress bar is found, so a root of the wrong type fails
            // here before the list and title are checked.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.themesRecyclerView;
            RecyclerView themesRecyclerView = ViewBindings.findChildViewById(view, id);
            if (themesRecyclerView != null) {
                id = R.id.titleTextView;
                TextView titleTextView = ViewBindings.findChildViewById(view, id);
                if (titleTextView != null) {
                    return new ThemesHomeBinding((ConstraintLayout) view, progressBar, container,
                            themesRecyclerView, titleTextView);
                }
            }
        }
        // id keeps the last id tried. For example, it is R.id.titleTextView when the list was
        // found but the title was not.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    public static ThemesHomeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent lends its layout parameters to the new view even though false keeps it
        // unattached. Attaching with true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_themes_home_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
