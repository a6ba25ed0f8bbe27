/*
 * Abstract data-binding base for an autocomplete row. It holds the icon and title views that a
 * subclass constructor passes in, and keeps a protected suggestion for that subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.AutocompleteSuggestion;

public abstract class AutocompleteItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    protected AutocompleteSuggestion suggestion;
    public final TextView titleView;

    protected AutocompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
