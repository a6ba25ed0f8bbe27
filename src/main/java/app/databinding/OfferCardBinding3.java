/*
 * Binds an offer card: a title, a favourite button, a book button, a rating frame and two included
 * layouts, a short offer summary and an image carousel, all driven by nine variables. Each setter
 * stores its value in an inherited field, sets one bit, notifies observers and requests a rebind.
 * executeBindings copies and clears the bits, then derives the rating text, photo count and
 * visibilities from the offer. It pushes values into both included bindings and then runs their
 * pending bindings in the same pass. hasPendingBindings and invalidateAll also cover both
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.TextFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.RentalShareHelper;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

import java.util.List;

public class OfferCardBinding3 extends TripOfferRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twelve slots. The layout in slot 1 includes offer_short_search as slot 9, and
        // the layout in slot 2 includes image_carousel as slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] { "offer_short_search" },
            new int[] { 9 },
            new int[] { R.layout.offer_short_search });
        sIncludes.setIncludes(2,
            new String[] { "image_carousel" },
            new int[] { 8 },
            new int[] { R.layout.image_carousel });
        sViewsWithIds = new SparseIntArray();
        // The likes-count and liked-by text views are found by id in slots 10 and 11, so they have
        // no binding tag to clear.
        sViewsWithIds.put(R.id.likesCountTextView, 10);
        sViewsWithIds.put(R.id.likedByTextView, 11);
    }

    private final MaterialCardView cardView;

    private final LinearLayout linearLayout;

    private final OfferItemBinding offerShortSearch;

    private final RelativeLayout relativeLayout;

    private final ImageGalleryBindingBase imageCarousel;

    private final TextView titleTextView;

    private final FrameLayout frameLayout;
    /**
     * One bit per variable: 0x1 offer, 0x2 selected, 0x4 like listener, 0x8 book listener, 0x10
     * card listener, 0x20 liked-by listener, 0x40 liked, 0x80 likes count, 0x100 likes-count
     * listener. 0x200 means everything. Bits above 0x200 only record branch outcomes within one
     * executeBindings pass.
     */
    private long dirtyFlags;

    public OfferCardBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12,
                sIncludes, sViewsWithIds));
    }

    private OfferCardBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[6]
                , (ImageButton) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (FloatingActionButton) bindings[3]
                );
        // Every bit is set until invalidateAll below replaces them with the full-rebind bit 0x200.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.favoriteButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.offerShortSearch = (OfferItemBinding) bindings[9];
        // The included binding is registered as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(offerShortSearch);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.imageCarousel = (ImageGalleryBindingBase) bindings[8];
        setContainedBinding(imageCarousel);
        this.titleTextView = (TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        this.bookButton.setTag(null);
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
        // A child with pending work makes the card count as pending, because the child's bindings
        // run from this binding's executeBindings.
        if (imageCarousel.hasPendingBindings()) {
            return true;
        }
        if (offerShortSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-rebind bit. Both children are invalidated as well, so the
            // whole card is redrawn on the next pass.
            dirtyFlags = 512L;
        }
        imageCarousel.invalidateAll();
        offerShortSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These are the generated variable ids: 56 is the offer, 51 selected, 50 the like
        // listener, 67 the book listener, 18 the card listener, 55 the liked-by listener, 25
        // liked, 45 the likes count and 65 the likes-count listener. An unknown id returns false.
        // A null passed for a boolean or int variable throws NullPointerException when it is
        // unboxed.
        if (56 == variableId) {
            setOffer((Offer) variable);
        }
        else if (51 == variableId) {
            setSelected((boolean) variable);
        }
        else if (50 == variableId) {
            setLikeClickListener((View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            setBookClickListener((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setCardClickListener((View.OnClickListener) variable);
        }
        else if (55 == variableId) {
            setLikedByClickListener((View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setLiked((boolean) variable);
        }
        else if (45 == variableId) {
            setLikesCount((int) variable);
        }
        else if (65 == variableId) {
            setLikesCountClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The offer sets bit 0x1, which reruns the rating text, the visibilities, the photo count and
     * the offer handed to offerShortSearch.
     */
    public void setOffer(Offer Offer) {
        this.offer = Offer;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * The value is stored in the inherited isBooked field and only chooses the favourite button's
     * drawable name.
     */
    public void setSelected(boolean selected) {
        this.isBooked = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * This listener is stored in favoriteClickListener and is attached to the favourite button.
     */
    public void setLikeClickListener(View.OnClickListener likeClickListener) {
        this.favoriteClickListener = likeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setBookClickListener(View.OnClickListener bookClickListener) {
        this.bookClickListener = bookClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * This listener is not set on the card view. It is passed to
     * offerShortSearch.setClickListener.
     */
    public void setCardClickListener(View.OnClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * This listener is stored in titleClickListener and is passed to
     * imageCarousel.setOnPrimaryClick.
     */
    public void setLikedByClickListener(View.OnClickListener likedByClickListener) {
        this.titleClickListener = likedByClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * The value is stored in isFavorite and is passed to offerShortSearch.setExpanded.
     */
    public void setLiked(boolean liked) {
        this.isFavorite = liked;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * The value is stored in displayMode and is passed to imageCarousel.setItemCount.
     */
    public void setLikesCount(int likesCount) {
        this.displayMode = likesCount;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * This listener is stored in ratingClickListener and is passed to
     * imageCarousel.setOnSecondaryClick.
     */
    public void setLikesCountClickListener(View.OnClickListener likesCountClickListener) {
        this.ratingClickListener = likesCountClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(65);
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
            // The flags are copied and zeroed under the lock, so a setter called during this pass
            // schedules a new rebind and its change is not lost.
            this.dirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent set of
        // values.
        final Offer offer = this.offer;
        final boolean selected = this.isBooked;
        final View.OnClickListener likeClickListener = this.favoriteClickListener;
        final View.OnClickListener bookClickListener = this.bookClickListener;
        final View.OnClickListener cardClickListener = this.cardClickListener;
        final View.OnClickListener likedByClickListener = this.titleClickListener;
        final boolean liked = this.isFavorite;
        final int likesCount = this.displayMode;
        final View.OnClickListener likesCountClickListener = this.ratingClickListener;
        String favoriteBtnImageDrawableName = null;
        int offerPhotosSize = 0;
        boolean offerIsNull = false;
        String offerRatingString = null;
        Offer.Rating offerRating = null;
        List<Offer.Photo> offerPhotos = null;
        Integer offerRatingValue = null;
        int offerRatingValueUnboxed = 0;
        boolean offerRatingValueGreaterThan79 = false;
        boolean offerAvailable = false;
        int titleTextViewVisibility = 0;
        int frameLayoutVisibility = 0;

        if ((dirtyFlags & 0x201L) != 0) {
            // For a null offer, the rating and photos stay null, so the rating unboxes to 0 and
            // the photo count is 0.
            if(offer != null) {
                offerRating = offer.getRating();
                offerPhotos = offer.getPhotos();
            }
            offerIsNull = (offer) == (null);
            if((dirtyFlags & 0x201L) != 0) {
                if(offerIsNull) {
                    // The bits above 0x200 record branch outcomes in the local copy only, and
                    // later masks such as 0x20400 read them.
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if(offerRating != null) {
                offerRatingValue = offerRating.getValue();
            }
            if(offerPhotos != null) {
                offerPhotosSize = offerPhotos.size();
            }
            // safeUnbox turns a null Integer into 0. Example: a missing rating is formatted as the
            // text for 0 and fails the 80 threshold.
            offerRatingValueUnboxed = ViewDataBinding.safeUnbox(offerRatingValue);
            offerRatingString = TextFormatter.getResourceString(getRoot().getContext(), offerRatingValueUnboxed);
            // Example: a rating of 80 passes and 79 does not. The comparison is >= 80, which
            // matches the variable's name for whole numbers.
            offerRatingValueGreaterThan79 = offerRatingValueUnboxed >= 80;
            if((dirtyFlags & 0x201L) != 0) {
                if(offerRatingValueGreaterThan79) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Only a drawable name is chosen here, and ViewBindingAdapters.setImageDrawableName
            // resolves it on the favourite button.
            favoriteBtnImageDrawableName = selected ? "ic_favorite_tinted" : "ic_favorite_border";
        }
        // Only looked up for a non-null offer or a rating of 80 and above
        if((dirtyFlags & 0x20400L) != 0) {
            // For a null offer neither bit is set, because its rating unboxes to 0. offerAvailable
            // then stays false, and isOfferAvailable is never called with null.
            offerAvailable = RentalShareHelper.isOfferAvailable(offer);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Example: a null offer hides the title and makes the frame invisible. An available
            // offer rated 85 hides the title and shows the frame. An unavailable offer shows the
            // title and makes the frame invisible.
            boolean titleTextViewHidden = offerIsNull || offerAvailable;
            boolean frameLayoutShown = offerRatingValueGreaterThan79 && offerAvailable;
            if((dirtyFlags & 0x201L) != 0) {
                if(titleTextViewHidden) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x201L) != 0) {
                if(frameLayoutShown) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // 8 is GONE, so the title takes no space when hidden. The frame uses 4, INVISIBLE, so
            // it keeps its space.
            titleTextViewVisibility = titleTextViewHidden ? 8 : 0;
            frameLayoutVisibility = frameLayoutShown ? 0 : 4;
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, offerRatingString);
            this.offerShortSearch.setOffer(offer);
            // The number of photos, 0 for a null offer, is what the carousel receives as its
            // current index.
            this.imageCarousel.setCurrentIndex(offerPhotosSize);
            this.titleTextView.setVisibility(titleTextViewVisibility);
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.favoriteButton.setOnClickListener(likeClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            ViewBindingAdapters.setImageDrawableName(this.favoriteButton, favoriteBtnImageDrawableName);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.offerShortSearch.setClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.offerShortSearch.setExpanded(liked);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.imageCarousel.setItemCount(likesCount);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.imageCarousel.setOnPrimaryClick(likedByClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.imageCarousel.setOnSecondaryClick(likesCountClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.bookButton.setOnClickListener(bookClickListener);
        }
        // The children run after all values have been pushed into them, so they bind this pass's
        // values and not the previous ones.
        executeBindingsOn(imageCarousel);
        executeBindingsOn(offerShortSearch);
    }
}
