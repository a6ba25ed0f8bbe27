/*
 * Binds a bottom-sheet layout that exposes a single ComposeView for hosting Compose content. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_eco_amenities. The three-argument overload supplies the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;

public abstract class BottomSheetEcoAmenitiesBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected BottomSheetEcoAmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    public static BottomSheetEcoAmenitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetEcoAmenitiesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type, so the layout must resolve to a binding of this class
        // or a subclass, or the cast throws ClassCastException.
        return (BottomSheetEcoAmenitiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_eco_amenities, root, attachToRoot, bindingComponent);
    }
}
