/*
 * Binds a header item with a ConstraintLayout root and two TextViews, one for the header and one
 * for the description. inflate builds it from item_ski_resorts_header and calls bind. bind looks
 * up the description first, then the header, and throws with the first missing id, so a returned
 * instance has both fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class SkiResortsHeaderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView descriptionText;

    public final TextView headerText;

    private SkiResortsHeaderItemBinding(ConstraintLayout rootView,
                                        TextView descriptionText, TextView headerText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SkiResortsHeaderItemBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item's own root; it joins parent only when attachToParent
        // is true, and a null parent then throws at addView.
        View root = inflater.inflate(R.layout.item_ski_resorts_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SkiResortsHeaderItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Fields map to ids with different names: descriptionText to
            // pelvoRiaDescriptionTextView and headerText to pelvoRiaHeaderTextView.
            id = R.id.pelvoRiaDescriptionTextView;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.pelvoRiaHeaderTextView;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new SkiResortsHeaderItemBinding((ConstraintLayout) rootView, descriptionText,
                    headerText);
        }
        // Reached only after a break; with both views absent, the message names the description
        // id, because lookup stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
