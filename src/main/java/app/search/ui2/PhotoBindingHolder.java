/*
 * Keeps one data binding per photo slide and pushes state into it. bind finds or creates the
 * binding, then restores the stored crop flag and a click relay. setSelected and setReady store
 * their flags, and setPhoto writes the URL and overlay. setPhoto has no effect until bind has
 * produced a binding.
 */
package app.search.ui2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.search.Offer;

/**
 * Binds one photo slide (layout cropped_network_image) through its data binding: 83 image URL,
 * 33 crop, 78 overlay, 18 click listener. Subclasses bind other slides of the same pager.
 */
public class PhotoBindingHolder {
    private ViewDataBinding binding;

    private boolean isSelected = true;

    private boolean isReady;

    private View.OnClickListener clickListener;

    public void bind(View rootView) {
        // Reuses a binding already attached to the view and creates one only when there is none.
        this.binding = DataBindingUtil.findBinding(rootView);
        if (this.binding == null) {
            this.binding = DataBindingUtil.bind(rootView);
        }
        if (this.binding != null) {
            this.binding.setVariable(33, Boolean.valueOf(this.isSelected));
            // The relay reads clickListener at the moment of the tap, so setOnClick works whether
            // it is called before or after bind.
            this.binding.setVariable(18, (View.OnClickListener) this::dispatchClick);
        }
    }

    private void dispatchClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    /** Whether the photo is cropped to fill the slide. */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        if (this.binding != null) {
            this.binding.setVariable(33, Boolean.valueOf(selected));
        }
    }

    /** Compact slides load the medium-size photo instead of the large one. */
    public void setReady(boolean compact) {
        this.isReady = compact;
    }

    public void setOnClick(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setPhoto(Offer.Photo photo) {
        if (this.binding == null || photo == null) {
            return;
        }
        // Uses the medium URL only when isReady is set and a medium URL exists; otherwise it falls
        // back to the large one.
        String url = this.isReady && photo.getM() != null ? photo.getM() : photo.getL();
        this.binding.setVariable(83, url);
        // A null overlay counts as false.
        this.binding.setVariable(78, Boolean.valueOf(photo.getOverlay() != null && photo.getOverlay()));
        // Applies the new variables before this call returns, instead of on the next frame.
        this.binding.executePendingBindings();
    }
}
