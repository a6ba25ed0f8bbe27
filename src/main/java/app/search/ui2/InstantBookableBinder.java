/*
 * Binds an offer into a data-bound item view and routes its clicks to callbacks. bindView must run
 * first: it gets or creates the view's ViewDataBinding, finds the tooltip text and info button,
 * and registers attach listeners. Most setters then write binding variables by numeric id and
 * throw NullPointerException if there is no binding. bindOffer pushes the offer, dates and click
 * handlers into the binding. The toggle, clear and info clicks become calls on the image-changed
 * or note-changed callbacks, or a tooltip animation.
 */
package app.search.ui2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callbacks.OfferCallback;
import listeners.PoiClickListener;

import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import app.trips3.LikeState;

import app.presentation.PriceAndAvailability;

public class InstantBookableBinder implements PoiClickListener<Offer> {
    private final InstantBookingViewHolder viewBinder = new InstantBookingViewHolder();

    private OfferCallback<Offer, String> onImageChanged;

    private boolean isInstantBookable;

    private ViewDataBinding binding;

    private TextView instantBookableText;

    private Offer offer;

    private LikeState instantBookingChecker;
    private OfferCallback<Offer, String> onNoteChanged;

    /**
     * On a like change, recomputes the instant-bookable flag from the current offer's group id;
     * nothing happens when no offer is bound.
     */
    private final LikeState.LikeChangeListener likeChangeListener = new LikeState.LikeChangeListener() {
        @Override
        public void onLikeChanged() {
            if (InstantBookableBinder.this.offer != null) {
                InstantBookableBinder.this.offer.getGroupId();
                InstantBookableBinder.this.setInstantBookable(InstantBookableBinder.this.instantBookingChecker.isLiked(InstantBookableBinder.this.offer.getGroupId()));
            }
        }
    };

    private void onClearClicked(View view) {
        notifyNoteChanged(null);
    }

    private void onInfoClicked(View view) {
        toggleTooltip();
    }

    /**
     * Passes the opposite of the current flag, so the image-changed callback always fires when it
     * is set. The flag itself is not changed here.
     */
    private void onToggleClicked(View view) {
        toggleInstantBookable(!this.isInstantBookable, false);
    }

    /**
     * Writes the binding only on a real change, keeping variable 51 in step with
     * isInstantBookable.
     */
    private void setInstantBookable(boolean instantBookable) {
        if (this.isInstantBookable != instantBookable) {
            this.isInstantBookable = instantBookable;
            this.binding.setVariable(51, Boolean.valueOf(instantBookable));
        }
    }

    private void notifyNoteChanged(String value) {
        if (this.onNoteChanged != null) {
            this.onNoteChanged.accept(this.offer, value);
        }
    }

    private void toggleTooltip() {
        // A visible tooltip (0 is View.VISIBLE) is hidden at once with View.GONE. A hidden one is
        // shown and animated in over 100 ms: it slides in from 25 px to the right while scaling
        // and fading up from zero.
        if (this.instantBookableText.getVisibility() == 0) {
            this.instantBookableText.setVisibility(8);
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        this.instantBookableText.setVisibility(0);
        Collection<Animator> animators = new ArrayList<>(4);
        Animator translationXAnimator = ObjectAnimator.ofFloat(this.instantBookableText, "translationX", 25.0f, 0.0f);
        Animator scaleXAnimator = ObjectAnimator.ofFloat(this.instantBookableText, "scaleX", 0.0f, 1.0f);
        Animator scaleYAnimator = ObjectAnimator.ofFloat(this.instantBookableText, "scaleY", 0.0f, 1.0f);
        Animator alphaAnimator = ObjectAnimator.ofFloat(this.instantBookableText, "alpha", 0.0f, 1.0f);
        animators.add(translationXAnimator);
        animators.add(scaleXAnimator);
        animators.add(scaleYAnimator);
        animators.add(alphaAnimator);
        animatorSet.setDuration(100L);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private void toggleInstantBookable(boolean isNew, boolean isImageChange) {
        // Fires only when the requested state differs from the current one. The tag is last_image
        // for image changes and null otherwise.
        if (this.isInstantBookable != isNew && this.onImageChanged != null) {
            this.onImageChanged.accept(this.offer, isImageChange ? "last_image" : null);
        }
    }

    @Override
    public void accept(Offer offer) {
        this.binding.setVariable(56, offer);
    }

    public void setOnNoteChangedListener(OfferCallback<Offer, String> listener) {
        this.onNoteChanged = listener;
    }

    /**
     * Unlike the other setters, this one does nothing, rather than failing, when bindView has not
     * run yet.
     */
    public void setOnInfoClickListener(View.OnClickListener listener) {
        if (this.binding != null) {
            this.binding.setVariable(24, listener);
        }
    }

    public void setOnImageChangedListener(OfferCallback<Offer, String> listener) {
        this.onImageChanged = listener;
    }

    public void setHighlighted(boolean isHighlighted) {
        this.binding.setVariable(57, Boolean.valueOf(isHighlighted));
    }

    public void bindOffer(Offer newOffer, PriceAndAvailability pricing, Date checkIn, Date checkOut) {
        // Offers are compared by reference. Rebinding the same object does nothing, while an equal
        // but distinct object is rebound in full.
        if (this.offer != newOffer) {
            this.binding.setVariable(32, Boolean.valueOf(newOffer == null));
            this.offer = newOffer;
            this.binding.setVariable(56, this.offer);
            this.binding.setVariable(50, (View.OnClickListener) this::onToggleClicked);
            this.binding.setVariable(73, (View.OnClickListener) this::onClearClicked);
            this.binding.setVariable(14, checkIn);
            this.binding.setVariable(16, checkOut);
            this.binding.setVariable(51, Boolean.valueOf(this.isInstantBookable));
            // The date-range flag is true only when both dates are present.
            this.binding.setVariable(25, Boolean.valueOf(checkIn != null && checkOut != null));
            // With a null offer, variable 32 is set true and variable 78 keeps its previous value.
            if (newOffer != null) {
                this.binding.setVariable(78, Boolean.valueOf(newOffer.isUniquelyBookingCom()));
            }
        }
    }

    public void bindView(View view) {
        // Reuses a binding already attached to the view and creates one only if none exists.
        this.binding = DataBindingUtil.getBinding(view);
        if (this.binding == null) {
            this.binding = DataBindingUtil.bind(view);
        }
        this.instantBookableText = (TextView) view.findViewById(R.id.instantlyBookableTextView);
        this.viewBinder.bind(view);
        ImageView infoButton = (ImageView) view.findViewById(R.id.instantBookableImageView);
        // The info button gets its click handler only when the tooltip text exists, since
        // toggleTooltip works on that text.
        if (this.instantBookableText != null) {
            infoButton.setOnClickListener(this::onInfoClicked);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (InstantBookableBinder.this.instantBookingChecker != null) {
                    InstantBookableBinder.this.instantBookingChecker.addListener(InstantBookableBinder.this.likeChangeListener);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (InstantBookableBinder.this.instantBookingChecker != null) {
                    InstantBookableBinder.this.instantBookingChecker.addListener(InstantBookableBinder.this.likeChangeListener);
                }
            }
        });
    }

    public void setReadOnly(boolean readOnly) {
        // The flag is inverted: readOnly true writes false.
        this.binding.setVariable(40, Boolean.valueOf(!readOnly));
    }
}
