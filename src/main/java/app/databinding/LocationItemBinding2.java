/*
 * Keeps a location list item's views in step with a Location and a click listener. Each setter
 * stores its value, sets a dirty bit under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits and updates only what changed: title, subtitle, image URL and
 * tint from the location, and the action button's listener from the handler. The constructor's
 * invalidateAll makes the first pass fill every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.model.Location;
import com.brarivia.brarivia.ui.ViewBindingAdapters;
import com.joooonho.SelectableRoundedImageView;


public class LocationItemBinding2 extends LocationItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout0;
    @NonNull
    private final Button actionButton;
    // status bit flags
    private long dirtyFlags = 0xffffffffffffffffL;

    public LocationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five views into an array. The private constructor
        // takes the root layout from index 0 and the action button from index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, LocationItemBinding2.sIncludes, LocationItemBinding2.sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 52 sets the location and 58 the click handler. Any other id
        // returns false, meaning this binding has no such variable. A value of the wrong type
        // fails the cast with ClassCastException.
        if (52 == variableId) {
            this.setLocation(((Location) variable));
        } else {
            if (58 != variableId) {
                return false;
            }
            this.setClickHandler(((View.OnClickListener) variable));
        }

        return true;
    }

    public void setLocation(@Nullable Location location) {
        this.location = location;
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags | 1L);
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags | 2L);
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    // the layout has no observable fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs afterwards
            // sets a fresh bit for the next pass instead of being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Location location = this.location;
        View.OnClickListener clickListener = this.clickListener;
        // flag 1: location, 2: click handler, 4: invalidate all
        long locationChanged = dirtyFlags & 5L;
        String title = null;
        String subtitle = null;
        String imageUrl = null;
        int color = 0;
        // Example: after setClickHandler alone the flags are 2, so 2 & 5 is 0 and the location
        // views are left as they are. 2 & 6 below is 2, so the listener is set. After
        // invalidateAll the flags are 4 and both tests pass.
        if (locationChanged != 0L) {
            String colorCode = null;
            Location.ImageSizes imageUrls = null;
            // A null location leaves title, subtitle and image URL null and color 0, so the views
            // below are cleared rather than skipped.
            if (location != null) {
                colorCode = location.getColorCode();
                title = location.getTitle();
                subtitle = location.getSubtitle();
                imageUrls = location.getImageUrls();
            }

            // parseColor only receives a non-null color code; a malformed code leaves color at 0.
            if (colorCode != null) {
                try {
                    color = android.graphics.Color.parseColor(colorCode);
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    color = 0;
                }
            }
            if (imageUrls != null) {
                imageUrl = imageUrls.getM();
            }
        }

        long clickHandlerChanged = dirtyFlags & 6L;

        if (locationChanged != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
            ViewBindingAdapters.setImageUrl(this.imageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleTextView, title);
            // Background tint lists exist only from API 21, so older builds keep their default
            // background and ignore color.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageView.setBackgroundTintList(Converters.convertColorToColorStateList(color));
            }

        }

        if (clickHandlerChanged != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private LocationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[3]),((SelectableRoundedImageView) bindings[1]),((TextView) bindings[2]));
        this.subtitleTextView.setTag(null);
        this.imageView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout0 = ((ConstraintLayout) bindings[0]);
        this.rootLayout0.setTag(null);
        this.actionButton = ((Button) bindings[4]);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
