/*
 * Abstract data-binding type for the bottom_sheet_guests_picker_v2 layout, whose only exposed
 * child is a ComposeView. Both factories end in ViewDataBinding.inflateInternal with that layout;
 * inflate only differs by supplying the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public abstract class GuestsPickerSheetBinding extends ViewDataBinding {

    public final ComposeView composeView;

    protected GuestsPickerSheetBinding(Object bindingComponent, View root, int localFieldCount,
                                       ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static GuestsPickerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Delegates to the deprecated overload with whatever default component DataBindingUtil
        // currently holds.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestsPickerSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding instance the data-binding
        // runtime associates with it, typed here through generic inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_guests_picker_v2,
                root, attachToRoot, bindingComponent);
    }
}
