/*
 * Abstract data binding with no view fields; it holds only the bindable SearchResult, in a
 * protected field, for a subclass to render.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.SearchResult;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @Bindable
  protected SearchResult searchResult;

  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
