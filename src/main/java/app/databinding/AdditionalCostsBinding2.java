/*
 * Binds a linear-layout root and its three required children to typed fields so callers reach them
 * without repeated lookups. bind searches the given view for each child id in a fixed order, stops
 * at the first one that is absent, and throws an exception naming it. No inflate method exists
 * here, so the caller must already hold an inflated view of the matching shape.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarivia.brarivia.R;

public final class AdditionalCostsBinding2 implements ViewBinding {

    /**
     * The same object passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final TextView additionalCostsText;

    @NonNull public final LinearLayout layoutAccommodationCosts;

    @NonNull public final LinearLayout layoutAdditionalCosts;

    private AdditionalCostsBinding2(
            @NonNull LinearLayout root,
            @NonNull TextView additionalCostsText,
            @NonNull LinearLayout layoutAccommodationCosts,
            @NonNull LinearLayout layoutAdditionalCosts
    ) {
        this.root = root;
        this.additionalCostsText = additionalCostsText;
        this.layoutAccommodationCosts = layoutAccommodationCosts;
        this.layoutAdditionalCosts = layoutAdditionalCosts;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdditionalCostsBinding2 bind(@NonNull View view) {
        // id always holds the last id tried, so the exception below names the first child that was
        // missing. For example, if the text is found but layoutAccommodationCosts is not, the
        // message reports layoutAccommodationCosts.
        int id = R.id.additionalCostsText;
        TextView additionalCostsText = ViewBindings.findChildViewById(view, id);
        if (additionalCostsText != null) {
            id = R.id.layoutAccommodationCosts;
            LinearLayout layoutAccommodationCosts = ViewBindings.findChildViewById(view, id);
            if (layoutAccommodationCosts != null) {
                id = R.id.layoutAdditionalCosts;
                LinearLayout layoutAdditionalCosts = ViewBindings.findChildViewById(view, id);
                if (layoutAdditionalCosts != null) {
                    // This cast throws ClassCastException if the root view is not a LinearLayout,
                    // even when all three children exist.
                    return new AdditionalCostsBinding2((LinearLayout) view, additionalCostsText,
                            layoutAccommodationCosts, layoutAdditionalCosts);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
