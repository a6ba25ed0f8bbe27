/*
 * Binds a last-image panel: an image loaded from a URL, a label, a like button, a share button and
 * two spacers, driven by four variables. Each setter stores its value in an inherited field, sets
 * one dirty bit, notifies observers and requests a rebind. executeBindings copies and clears the
 * bits under the lock and picks the label text from the liked state. It then loads the image
 * through ViewBindingAdapters and attaches the two button listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

public class LastImageActionsBinding extends BaseClickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no ids and no includes, so all seven views are located through their binding
        // tags.
        sViewsWithIds = null;
    }

    private final FrameLayout frameLayout;

    private final ImageView imageView;

    private final TextView lastImageLabel;

    private final Space spaceTop;

    private final MaterialButton likeButton;

    private final MaterialButton shareButton;

    private final Space spaceBottom;
    private long dirtyFlags;

    public LastImageActionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                sIncludes, sViewsWithIds));
    }

    private LastImageActionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                );
        // Every bit is set until invalidateAll below replaces them with the full-rebind bit.
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.lastImageLabel = (TextView) bindings[2];
        this.lastImageLabel.setTag(null);
        this.spaceTop = (Space) bindings[3];
        this.spaceTop.setTag(null);
        this.likeButton = (MaterialButton) bindings[4];
        this.likeButton.setTag(null);
        this.shareButton = (MaterialButton) bindings[5];
        this.shareButton.setTag(null);
        this.spaceBottom = (Space) bindings[6];
        this.spaceBottom.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 means a full rebind. Every mask in executeBindings contains it, so the first
            // pass sets the label, the image, the visibilities and both listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These are the generated variable ids: 73 is the previous listener, 51 the liked state,
        // 50 the next listener and 83 the image URL. An unknown id returns false, and a null
        // passed for the boolean variable throws NullPointerException when it is unboxed.
        if (73 == variableId) {
            setPreviousClickListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setIsLiked((boolean) variable);
        }
        else if (50 == variableId) {
            setNextClickListener((View.OnClickListener) variable);
        }
        else if (83 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This listener is stored in the inherited secondaryClickListener field and is attached to the
     * share button under bit 0x4.
     */
    public void setNextClickListener(View.OnClickListener nextClickListener) {
        this.secondaryClickListener = nextClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * The state is stored in the inherited selected field, and bit 0x2 reruns the label text and
     * the three visibility updates.
     */
    public void setIsLiked(boolean isLiked) {
        this.selected = isLiked;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * This listener is stored in the inherited clickListener field and is attached to the like
     * button under bit 0x1.
     */
    public void setPreviousClickListener(View.OnClickListener previousClickListener) {
        this.clickListener = previousClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * The URL is stored in the inherited text field, and bit 0x8 passes it to
     * ViewBindingAdapters.setImageUrl for the image view.
     */
    public void setImageUrl(String imageUrl) {
        this.text = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x8L;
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
            // The flags are copied and zeroed under the lock, so a setter called during this pass
            // schedules a new rebind and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent set of
        // values.
        final View.OnClickListener clickListener = this.clickListener;
        final boolean selected = this.selected;
        final View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        final String text = this.text;
        int lastImageLabelResourcesGetStringLastImageLabelResIds = 0;
        int spaceTopVisibility = 0;
        int shareButtonVisibility = 0;
        int spaceBottomVisibility = 0;
        String lastImageLabelResourcesGetString = null;

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                    // These higher bits record which branch was taken, and they exist only in this
                    // pass's local copy.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: liked true selects last_image_content_share and liked false selects
            // last_image_content_like. The string is then resolved through the label's own
            // resources.
            if (selected) {
                lastImageLabelResourcesGetStringLastImageLabelResIds = R.string.last_image_content_share;
            }
            else {
                lastImageLabelResourcesGetStringLastImageLabelResIds = R.string.last_image_content_like;
            }
            // Both spaces are shown only while the share button is hidden
            spaceTopVisibility = 8;
            lastImageLabelResourcesGetString = lastImageLabel.getResources().getString(lastImageLabelResourcesGetStringLastImageLabelResIds);
            shareButtonVisibility = 0;
            spaceBottomVisibility = 8;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The image is reloaded only when the URL changes or on a full rebind, not when the
            // liked state or a listener changes.
            ViewBindingAdapters.setImageUrl(this.imageView, text);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.lastImageLabel,
                                    lastImageLabelResourcesGetString);
            this.spaceTop.setVisibility(spaceTopVisibility);
            this.shareButton.setVisibility(shareButtonVisibility);
            this.spaceBottom.setVisibility(spaceBottomVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.likeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.shareButton.setOnClickListener(secondaryClickListener);
        }
    }
}
