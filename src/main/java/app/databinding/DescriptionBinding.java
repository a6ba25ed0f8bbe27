/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a ShowMoreTextView. bind
 * looks the text view up once and throws if it is absent, and the root is exposed twice, through
 * getRoot and the public container field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.widget.textview.ShowMoreTextView;

public final class DescriptionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ShowMoreTextView descriptionView;

    public final ConstraintLayout container;

    private DescriptionBinding(ConstraintLayout rootView, ShowMoreTextView descriptionView,
                               ConstraintLayout container) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.container = container;
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View rootView) {
        ShowMoreTextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.descriptionExpandableTextView);
        if (descriptionView == null) {
            // getResourceName turns the numeric ID into its resource name, so the exception
            // message names the missing view.
            String missingId = rootView.getResources().getResourceName(R.id.descriptionExpandableTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast throws ClassCastException if the root is not a ConstraintLayout; rootView
            // and container then refer to the same object.
            ConstraintLayout typedRoot = (ConstraintLayout) rootView;
            return new DescriptionBinding((ConstraintLayout) rootView, descriptionView, typedRoot);
        }
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
