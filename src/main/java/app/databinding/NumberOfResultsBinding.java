/*
 * View binding for the search-results count row. inflate creates
 * R.layout.item_search_results_count, and bind wraps its ConstraintLayout root and the single
 * count TextView. The root is stored twice: as rootView for getRoot and as the public rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberOfResultsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    private final ConstraintLayout rootView;
    public final TextView resultsCountText;

    private NumberOfResultsBinding(ConstraintLayout rootView, TextView resultsCountText, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.resultsCountText = resultsCountText;
        this.rootLayout = rootLayout;
    }

    /**
     * With only one lookup there is no ID variable to track. The same R.id.numberOfResultsTextView
     * is named in the exception when the text view is absent.
     */
    public static NumberOfResultsBinding bind(View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.numberOfResultsTextView);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new NumberOfResultsBinding(constraintLayout, textView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.numberOfResultsTextView)));
    }

    public static NumberOfResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout root for bind. addView attaches it only on
        // request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_search_results_count, parent, false);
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
