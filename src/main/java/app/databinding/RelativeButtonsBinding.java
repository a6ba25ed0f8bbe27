/*
 * Binds a RelativeLayout holding two image views to a title, an enabled flag, a click listener and
 * a show-extra flag. The title, enabled and listener setters each mark a dirty bit and request a
 * rebind. executeBindings then loads the title into the first image as a URL, shows or hides the
 * second image, and attaches one listener to both images.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.ui.ViewBindingAdapters;

public class RelativeButtonsBinding extends ImageActionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 title, 0x2 enabled, 0x4 click listener, 0x10 full refresh. 0x20 and 0x40 are set
   * only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public RelativeButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // mapBindings fills three slots: the root at index 0 and the two image views at 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RelativeButtonsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.first.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.second.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown variable IDs return false and change nothing. The Boolean casts unbox, so a null for
    // ID 78 or 33 throws NullPointerException.
    if (83 == variableId) {
      setTitle((String) variable);
    }
    else if (78 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (18 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (33 == variableId) {
      setShowExtra((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    // Bits are ORed in, so several setter calls made before one rebind are all applied together in
    // a single executeBindings pass.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public void setShowExtra(boolean showExtra) {
    this.mSelected = showExtra;
  }
  public void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }
  public void setTitle(@Nullable String title) {
    this.mText = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.mText;
    boolean enabled = this.mEnabled;
    android.view.View.OnClickListener clickListener = this.mClickListener;
    int visibilityValueShowExtra = 0;

    // Runs on an enabled change or a full refresh: enabled true gives View.VISIBLE for the second
    // image, false gives View.GONE.
    if ((dirtyFlags & 0x12L) != 0) {

	if (((dirtyFlags & 0x12L) != 0)) {
			if (enabled) {
				dirtyFlags |= 0x40L;
			}
			else {
				dirtyFlags |= 0x20L;
			}
	}


        visibilityValueShowExtra = (enabled) ? View.VISIBLE : View.GONE;
    }
    // Mask 0x14 is the listener bit 0x4 plus 0x10, so both images get the same listener, including
    // null to clear it.
    if ((dirtyFlags & 0x14L) != 0) {
        this.first.setOnClickListener(clickListener);
        this.second.setOnClickListener(clickListener);
    }
    // Mask 0x11 reacts to title changes and full refreshes.
    if ((dirtyFlags & 0x11L) != 0) {
        ViewBindingAdapters.setImageUrl(this.first, title);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.second.setVisibility(visibilityValueShowExtra);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is needed, since each mask in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
