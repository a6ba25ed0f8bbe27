/*
 * Data-binding implementation that shows a SearchQuery as an icon and two text lines on a
 * ConstraintLayout root, and shows or hides titleText by an expanded flag. Each of the two setters
 * sets its own bit in dirtyFlags (query bit 0, flag bit 1) and requests a rebind. executeBindings
 * takes and clears the flags and refreshes only the views that depend on the changed input.
 * invalidateAll sets bit 2, which both masks 0x5 and 0x6 include, so it refreshes everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.SearchQuery;

import app.analytics.TextFormatter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchQueryFlowBinding extends SearchQueryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions still get fixed slots in the bindings array:
        // index 4 for the arrow and 5 for the flow helper, which the constructor passes to the
        // superclass.
        viewsWithIds.put(R.id.arrow_right, 4);
        viewsWithIds.put(R.id.flow, 5);
    }
    @NonNull
    private final ConstraintLayout container;
    /**
     * The constructor's invalidateAll call replaces this all-ones start value with bit 2 before
     * the first bind.
     */
    private long dirtyFlags = -1L;

    public SearchQueryFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: 0 is the root, 1 the icon, 2 and 3 the two text views, and 4 and 5
        // come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 70 selects the query and 27 the expanded flag; any other id returns false.
        if (70 == variableId) {

            setQuery((SearchQuery)value);
        }
        else if (27 == variableId) {

            // value must be a non-null Boolean, because it is unboxed for the boolean setter and
            // null throws NullPointerException.
            setExpandedFlag((Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setExpandedFlag(boolean ExpandedFlag) {
        // The flag is kept in the superclass field isSelected, which executeBindings reads as
        // expanded.
        this.isSelected = ExpandedFlag;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setQuery(@Nullable SearchQuery query) {
        this.searchQuery = query;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchQuery query = this.searchQuery;
        String searchQueryViewText = null;
        boolean expanded = this.isSelected;
        Object localSearchValue = null;
        Drawable icon = null;
        String textSearchQueryViewGetR = null;

        // Mask 0x5 covers bit 0 (query changed) and bit 2 (invalidateAll), so the icon and both
        // texts are recomputed only then; a change to the expanded flag alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            searchQueryViewText = TextFormatter.getSearchTitle(getRoot().getContext(), query);
            textSearchQueryViewGetR = TextFormatter.formatSearchSummary(getRoot().getContext(), query);
            // A null query counts as having no local search value, so it gets the location icon.
            if (query != null) {
                localSearchValue = query.localSearchValue;
            }
            boolean noLocalSearch = localSearchValue == null;
            if (noLocalSearch) {
                dirtyFlags |= 0b1000000L;
            } else {
                dirtyFlags |= 0b100000L;
            }
            // A query without a local search value shows the location icon, otherwise the theme icon
            icon = androidx.appcompat.content.res.AppCompatResources.getDrawable(searchIcon.getContext(), noLocalSearch ? R.drawable.ic_location_rect : R.drawable.ic_theme_rect);
        }
        int expandedViewVISIBLEViewGONE = 0;
        // Mask 0x6 covers bit 1 (expanded flag) and bit 2 (invalidateAll). Example: after only
        // setExpandedFlag(true), dirtyFlags is 0b10; 0b10 & 0x5 is 0, so only the visibility is
        // updated, to VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0b10000L;
                } else {
                    dirtyFlags |= 0b1000L;
                }
            }
            // GONE rather than INVISIBLE, so a collapsed titleText also gives up its space in the
            // layout.
            expandedViewVISIBLEViewGONE = (expanded) ? View.VISIBLE : View.GONE;
        }


        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, icon);
            // titleText receives the result of formatSearchSummary, and subtitleText the result of
            // getSearchTitle.
            TextViewBindingAdapter.setText(this.titleText, textSearchQueryViewGetR);
            TextViewBindingAdapter.setText(this.subtitleText, searchQueryViewText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites any pending bits 0 and 1; bit 2 alone still triggers both update
            // blocks, so nothing is skipped.
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    private SearchQueryFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The superclass receives the views in slot order 4, 5, 1, 3, 2, and its field assignments
        // are what make searchIcon, titleText and subtitleText usable just below.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (Flow) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );


        searchIcon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Registers this binding on the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }
}
