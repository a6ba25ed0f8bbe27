/*
 * Declares the data-binding holder for the fragment_autocomplete layout, exposing its result list
 * and the binding of an included search-location layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the short one supplies the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarivia.brarivia.R;

public abstract class AutocompleteFragmentBinding extends ViewDataBinding {
    public final RecyclerView autocompleteRecyclerView;
    public final SearchLocationBinding includedBinding;

    /**
     * The int goes to ViewDataBinding as its count of locally observed fields, and the two
     * references are stored as given.
     */
    protected AutocompleteFragmentBinding(Object obj, View view, int i, SearchLocationBinding searchLocationBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.includedBinding = searchLocationBinding;
        this.autocompleteRecyclerView = recyclerView;
    }

    @NonNull
    public static AutocompleteFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompleteFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on inflateInternal producing a binding of this type for
        // R.layout.fragment_autocomplete, and z decides whether the new root is attached to
        // viewGroup.
        return (AutocompleteFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_autocomplete, viewGroup, z, obj);
    }
}
