/*
 * Wraps an existing check-in/check-out view tree, resolving seven text views by id into public
 * fields for later updates. Only bind is offered, so the caller must already have inflated the
 * layout and must pass its ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInOutBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView checkInTextView;
    public final TextView checkInTimeTextView;
    public final TextView checkInTitle;
    public final TextView checkOutTextView;
    public final TextView checkOutTimeTextView;
    public final TextView checkOutTitle;
    public final TextView propertyNameTextView;

    /**
     * Parameters arrive in the order bind looks the views up: the check-in trio, then the
     * check-out trio, then the property name. Swapping two TextView arguments would still compile
     * but would send text to the wrong view.
     */
    private CheckInOutBinding2(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.checkInTextView = textView;
        this.checkInTimeTextView = textView2;
        this.checkInTitle = textView3;
        this.checkOutTextView = textView4;
        this.checkOutTimeTextView = textView5;
        this.checkOutTitle = textView6;
        this.propertyNameTextView = textView7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckInOutBinding2 bind(@NonNull View view) {
        // Lookups are nested so the holder is built only when all seven views exist. i is updated
        // before each lookup, so the exception below names the first id that came back null.
        int i = R.id.checkInTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.checkInTimeTextView;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.checkInTitle;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.checkOutTextView;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.checkOutTimeTextView;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.checkOutTitle;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                // The property-name field is read from
                                // R.id.property_name_text_view, whose naming differs from the
                                // other camel-case ids. Renaming either the field or the id must
                                // keep this lookup in step.
                                i = R.id.property_name_text_view;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView7 != null) {
                                    return new CheckInOutBinding2((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name, so a missing
        // check-out title yields a message ending in the name of R.id.checkOutTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
