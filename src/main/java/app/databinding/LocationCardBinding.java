/*
 * Binds a Location and a click handler to a card made of a rounded image, a title, a subtitle and
 * an action button. setLocation and setClickHandler store the value in fields inherited from
 * BaseLocationBinding, set a dirty bit and request a rebind. executeBindings reads and clears the
 * bits under the lock and updates only the views whose inputs changed. A location change sets the
 * image tint from the colour code, loads the M image URL and sets both texts. A handler change
 * only re-attaches the button listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarivia.brarivia.model.Location;
import com.brarivia.brarivia.ui.ViewBindingAdapters;
import com.joooonho.SelectableRoundedImageView;

import app.analytics.LinkAndTravelUtils;

public class LocationCardBinding extends BaseLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViewIds;

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final SelectableRoundedImageView imageView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final Button actionButton;

    static {
        includedLayouts = null;
        includedViewIds = null;
    }

    // Bit 0x1: click handler, bit 0x2: location, bit 0x4: rebind everything
    private long dirtyFlags = -1;
    public LocationCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }

    private LocationCardBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.imageView = (SelectableRoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);


        setRootTag(root);

        // Changes dirtyFlags from its initial -1 to 0x4, so the first executeBindings updates
        // every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 58 maps to the click handler and id 52 to the location; any other id returns
            // false.
            case 58:
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            case 52:
                setLocation((Location) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLocation(@Nullable Location newValue) {

        // Stored in the inherited location field, which executeBindings reads back.
        this.location = newValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener newValue) {

        this.clickListener = newValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets a new
        // bit and triggers another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final int androidxDatabindingViewDataBindingSdkInt = ViewDataBinding.getBuildSdkInt();
        android.view.View.OnClickListener locationClickListener = clickListener;
        final String locationParentColorCode;
        final int androidxDabindingViewDataBindingSdkInt_selectableRoundedImageView_setBackgroundTintListAndroidColorColor;
        final String locationImagesMUrl;

        final Location.ImageSizes locationImages;
        final java.lang.String locationTitleViewAndroidStringLocationTitleTitleParentViewParent;
        final java.lang.String locationSubtitleViewAndroidStringLocationSubtitleSubtitleParentViewParent;
        Location location = this.location;

        long dirtyFlagsAndLong5 = dirtyFlags & 0x5L;
        long dirtyFlagsAndLong6 = dirtyFlags & 0x6L;
        // Example: after only setLocation the flags are 0x2. 0x2 & 0x6 is non-zero, so the image,
        // tint and texts update, while 0x2 & 0x5 is zero, so the button keeps its listener. After
        // invalidateAll, 0x4 matches both masks.
        if (dirtyFlagsAndLong6 != 0) {
                // A null location yields a null title, subtitle, colour code and images, so the
                // texts and the image URL are set to null.
                locationTitleViewAndroidStringLocationTitleTitleParentViewParent = location == null ? null : location.getTitle();
                locationSubtitleViewAndroidStringLocationSubtitleSubtitleParentViewParent = location == null ? null : location.getSubtitle();
                locationParentColorCode = location == null ? null : location.getColorCode();
                locationImages = (location == null ? null : location.getImageUrls());

            // Converts the colour code string into an int colour, which becomes the image's
            // background tint below.
            androidxDabindingViewDataBindingSdkInt_selectableRoundedImageView_setBackgroundTintListAndroidColorColor = LinkAndTravelUtils.parseColorOrWhite(locationParentColorCode);

            // Only the M entry of the image sizes is used; a null ImageSizes gives a null URL.
            locationImagesMUrl = locationImages == null ? null : locationImages.getM();
        } else {
            locationImagesMUrl = null;
            androidxDabindingViewDataBindingSdkInt_selectableRoundedImageView_setBackgroundTintListAndroidColorColor = 0;
            locationSubtitleViewAndroidStringLocationSubtitleSubtitleParentViewParent = null;
            locationTitleViewAndroidStringLocationTitleTitleParentViewParent = null;
        }
        if ((dirtyFlagsAndLong6) != 0) {
            // setBackgroundTintList needs API 21
            if (androidxDatabindingViewDataBindingSdkInt >= 21) {
                // Below API 21 the tint is skipped, but the image and texts are still set.
                imageView.setBackgroundTintList(Converters.convertColorToColorStateList(androidxDabindingViewDataBindingSdkInt_selectableRoundedImageView_setBackgroundTintListAndroidColorColor));
            }
            ViewBindingAdapters.setImageUrl(this.imageView, locationImagesMUrl);
            TextViewBindingAdapter.setText(this.titleView, locationTitleViewAndroidStringLocationTitleTitleParentViewParent);
            TextViewBindingAdapter.setText(this.subtitleView, locationSubtitleViewAndroidStringLocationSubtitleSubtitleParentViewParent);
        }
        if ((dirtyFlagsAndLong5) != 0) {
            this.actionButton.setOnClickListener(locationClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
