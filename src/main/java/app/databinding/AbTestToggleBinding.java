/*
 * Binds the three views of the item_ab_test_toggle layout to public fields, either by inflating
 * that layout or by wrapping an existing root. inflate creates the view tree and hands it to bind.
 * bind resolves each child by id and builds the holder only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.brarivia.brarivia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AbTestToggleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AutoCompleteTextView abTestCategorySpinner;
    public final TextInputLayout abTestCategorySpinnerLayout;
    public final TextView abTestIdTextView;

    private AbTestToggleBinding(ConstraintLayout constraintLayout, AutoCompleteTextView autoCompleteTextView, TextInputLayout textInputLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.abTestCategorySpinner = autoCompleteTextView;
        this.abTestCategorySpinnerLayout = textInputLayout;
        this.abTestIdTextView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AbTestToggleBinding bind(@NonNull View view) {
        // The variable i always holds the id currently being looked up, so when a lookup returns
        // null the exception after the nested checks names that missing id; e.g. if the spinner
        // layout is absent, i equals R.id.abTestCategorySpinnerLayout.
        int i = R.id.abTestCategorySpinner;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, i);
        if (autoCompleteTextView != null) {
            i = R.id.abTestCategorySpinnerLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                i = R.id.abTestIdTextView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root itself is cast to ConstraintLayout, so bind throws a
                    // ClassCastException when given a root of another type.
                    return new AbTestToggleBinding((ConstraintLayout) view, autoCompleteTextView, textInputLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AbTestToggleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToParent false and adding the view manually keeps the inflated
        // item, not the parent, as the view passed to bind; when z is true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_ab_test_toggle, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
