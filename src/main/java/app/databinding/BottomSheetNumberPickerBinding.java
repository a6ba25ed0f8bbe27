/*
 * Binds the bottom sheet number picker layout: a ConstraintLayout root holding a MaterialToolbar,
 * a divider View and a NumberPicker. inflate builds the view tree and hands it to bind. bind
 * resolves the three children by id and throws if any is missing, so the public fields are
 * non-null once an instance exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;

public final class BottomSheetNumberPickerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialToolbar toolbar;

    public final View divider;

    public final NumberPicker numberPicker;

    private BottomSheetNumberPickerBinding(ConstraintLayout rootView,
                                           MaterialToolbar toolbar, View divider,
                                           NumberPicker numberPicker) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.divider = divider;
        this.numberPicker = numberPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetNumberPickerBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, then
        // adds it to parent only on request; with attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetNumberPickerBinding bind(View rootView) {
        int id;
        missingId: {
            // The toolbar field is found through the bottomSheetToolbar id, not an id named
            // toolbar.
            id = R.id.bottomSheetToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.numberPicker;
            NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
            if (numberPicker == null) {
                break missingId;
            }

            return new BottomSheetNumberPickerBinding((ConstraintLayout) rootView, toolbar, divider,
                    numberPicker);
        }
        // Reached only by a break; id still holds the id of the first view not found, and the
        // NullPointerException message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
