/*
 * Sets the visibility of a container, a title and a list from three boolean fields. Each setter
 * stores its value, ORs its own dirty bit (0x1 for isRefreshing, 0x2 for isEmptyState, 0x4 for
 * isLoadingMore), notifies its property id and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings then copies and clears the bits under the lock and updates only the views whose
 * inputs changed. The container depends on isRefreshing and isEmptyState, while the title and list
 * depend on isRefreshing and isLoadingMore.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandableListBinding extends ExpandableListDataBindingBase { 

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout containerLayout;

  @NonNull
  private final TextView titleView;

  public ExpandableListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // With no id map, the mapping alone fills all three slots: 0 is the root frame, 1 the title,
    // and 2 the list handed to the base class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }
  private ExpandableListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
    );
    this.containerLayout = (FrameLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Bit 0x8 is part of both masks, 0xb and 0xd, so the first pass sets the visibility of every
    // view.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 31, 42 and 32 go to the setters, and any other id returns false. The value is cast to
    // boolean, so null throws NullPointerException and a non-Boolean throws ClassCastException.
    boolean variableSet = true;
    if (31 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (42 == variableId) {
      setShowDetails((boolean) variable);
    }
    else if (32 == variableId) {
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setExpanded(boolean Expanded) {
    this.isRefreshing = Expanded;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  public void setLoading(boolean Loading) {
    this.isLoadingMore = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  public void setShowDetails(boolean ShowDetails) {
    this.isEmptyState = ShowDetails;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isRefreshing = false;
    boolean isEmptyState = false;
    boolean isLoadingMore = false;
    boolean isLoadingOrRefreshing = false;
    boolean isEmptyAndRefreshing = false;
    int containerLayoutVisibility = 0;
    int titleViewVisibility = 0;
    int recyclerViewVisibility = 0;

    isRefreshing = this.isRefreshing;
    isEmptyState = this.isEmptyState;
    isLoadingMore = this.isLoadingMore;

    // 0xb is 0x1 | 0x2 | 0x8: the container's two inputs plus the full-invalidate bit.
    if((dirtyFlags & 0xbL) != 0) {
        if(isEmptyState) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
    }

    // 0xd is 0x1 | 0x4 | 0x8: the inputs of the title and list plus the full-invalidate bit.
    if((dirtyFlags & 0xdL) != 0) {
        if(isLoadingMore) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }

    if ((dirtyFlags & 0xdL) != 0) {

            // read isLoadingMore ? true : isRefreshing
            isLoadingOrRefreshing = isLoadingMore ? true : isRefreshing;

            if((dirtyFlags & 0xdL) != 0) {
                if(isLoadingOrRefreshing) {
                        dirtyFlags |= 0x200L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x1000L;
                }
            }

            // The title and list are always opposite. For example, setLoading(true) sets only 0x4,
            // which passes 0xd, so the title becomes VISIBLE and the list GONE; 0x4 & 0xb is 0, so
            // the container is left as it was.
            titleViewVisibility = isLoadingOrRefreshing ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = isLoadingOrRefreshing ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xbL) != 0) {

            // read isEmptyState ? isRefreshing : false
            isEmptyAndRefreshing = isEmptyState ? isRefreshing : false;

            if((dirtyFlags & 0xbL) != 0) {
                if(isEmptyAndRefreshing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // The container hides only when isEmptyState and isRefreshing are both true. For
            // example, isEmptyState true with isRefreshing false gives VISIBLE.
            containerLayoutVisibility = isEmptyAndRefreshing ? View.GONE : View.VISIBLE;
    }

    // Each view write is guarded by the same mask that computed its value, so a pass that skipped
    // a computation never applies the zero (VISIBLE) default.
    if ((dirtyFlags & 0xbL) != 0) {
        this.containerLayout.setVisibility(containerLayoutVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.titleView.setVisibility(titleViewVisibility);
        this.recyclerView.setVisibility(recyclerViewVisibility);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
