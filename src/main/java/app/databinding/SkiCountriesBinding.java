/*
 * Binds the country list and header of a ConstraintLayout-rooted view into public fields. Only
 * bind is provided, so the caller inflates the layout itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkiCountriesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerViewSkiCountries;
    public final TextView textViewHeaderCountries;

    private SkiCountriesBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerViewSkiCountries = recyclerView;
        this.textViewHeaderCountries = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SkiCountriesBinding bind(@NonNull View view) {
        // Each lookup must succeed before the next one runs. i records the id being looked up, so
        // the exception names the missing view.
        int i = R.id.recyclerViewSkiCountries;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.textViewHeaderCountries;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root must be a ConstraintLayout for this cast, and only the two found
                // children and the root are kept.
                return new SkiCountriesBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
