/*
 * Binds a point-of-interest row. The poi model fills the title, a formatted type line, a formatted
 * distance shown on the action button, and an icon; one click listener goes on both the row root
 * and the button. Setters store the value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits under the lock and refreshes only the views whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PoiItemBinding2 extends PoiItemBinding {
  /**
   * No included layouts and no views matched by plain id; every bound view is found through its
   * binding tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound in this layout.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setter running during the view updates
    // sets a fresh bit and gets its own later pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.brarivia.brarivia.model.search.poi.Poi poiModel = mPoi;
    android.view.View.OnClickListener listenerListener = mClickListener;
    java.lang.String titlePoi = null;
    java.lang.String subtitlePoi = null;
    java.lang.String viewIconPoiCase = null;
    java.lang.String titlePoi1 = null;

    // Mask 0x5 covers a poi change (0x1) or a full rebind (0x4). With a null poi the name and type
    // stay null, but both formatters are still called with the null model.
    if (((dirtyFlags & 0x5L) != 0)) {
        if (poiModel != null) {
          // read poi.name
          titlePoi = poiModel.getName();
          // read poi.type
          viewIconPoiCase = poiModel.getType();
        }
        // read app.analytics.PoiFormatter.formatType(getRoot().getContext(), poi)
        titlePoi1 = app.analytics.PoiFormatter.formatType(getRoot().getContext(), poiModel);
        // read app.analytics.PoiFormatter.formatDistance(getRoot().getContext(), poi)
        subtitlePoi = app.analytics.PoiFormatter.formatDistance(getRoot().getContext(), poiModel);
    }
    // Mask 0x6 means a listener change or a full rebind. After setListener alone the flags are
    // 0x2, so only this block runs and the texts keep their values.
    if ((dirtyFlags & 0x6L) != 0) {
        this.rootLayout.setOnClickListener(listenerListener);
        this.actionButton.setOnClickListener(listenerListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The distance string goes on the action button and the formatted type goes on
        // subtitleText.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, subtitlePoi);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titlePoi);
        com.brarivia.brarivia.ui.ViewBindingAdapters.setPoiIconName(this.photoView, viewIconPoiCase);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titlePoi1);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 62 routes to setPoi and 19 to setListener; any other id returns false, telling the caller
    // the variable was not taken.
    switch(variableId) {
        case 62 :
            setPoi((com.brarivia.brarivia.model.search.poi.Poi) variable);
            return true;
        case 19 :
            setListener((android.view.View.OnClickListener) variable);
            return true;
        default :
            return false;
    }
  }

  public PoiItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 5 matches the array slots 0 to 4 that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public void setListener(final android.view.View.OnClickListener Listener) {

    this.mClickListener = Listener;
    synchronized(this) {
      // The bit is set before requestRebind so that the scheduled pass sees it.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  public void setPoi(final com.brarivia.brarivia.model.search.poi.Poi Poi) {

    this.mPoi = Poi;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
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
      // Assigns rather than ORs 0x4; because 0x4 lies in both masks, this one bit refreshes every
      // view on the next pass.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  private PoiItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 4 go to the superclass view fields; slot 0 is the root, kept here so the listener
    // can be set on it.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings found these views through their tags; once the views are held in fields, the
    // tags are cleared.
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    this.photoView.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with 0x4, so the first executeBindings refreshes every view.
    invalidateAll();
  }
  // bit 0x1: poi changed, 0x2: listener changed, 0x4: full rebind
  private long dirtyFlags = -1L;
}
