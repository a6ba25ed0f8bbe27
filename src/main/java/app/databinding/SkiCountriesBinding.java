package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

import s4.a_2;
import s4.b_2;

/**
 * View binding for the ski-country list: a header text and a RecyclerView, both required.
 */
public final class SkiCountriesBinding implements a_2 {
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
        int i = R.ViewIds.recyclerViewSkiCountries;
        RecyclerView recyclerView = (RecyclerView) b_2.a(view, i);
        if (recyclerView != null) {
            i = R.ViewIds.textViewHeaderCountries;
            TextView textView = (TextView) b_2.a(view, i);
            if (textView != null) {
                return new SkiCountriesBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
