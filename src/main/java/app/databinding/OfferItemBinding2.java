/*
 * Binds an offer list item to four variables: an Offer, an expanded flag, a show-details flag and
 * a click listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, derives texts, stars and
 * visibilities from the offer through the formatter helpers, and writes only to the views whose
 * inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 belong to expanded, offer, show details and the
 * listener. Bit 0x10, set by invalidateAll, forces every group of views to be written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.OfferTextFormatter;
import app.analytics.TextFormatter;
import com.brarivia.brarivia.RentalShareHelper;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.ViewBindingAdapters;

public class OfferItemBinding2 extends OfferItemBinding  {

    /**
     * Both are passed to mapBindings as null: this layout declares no included layouts and no
     * extra views looked up by ID.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout root;
    private final TextView priceText;
    private final TextView ratingText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public OfferItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 13 views. The private constructor hands ten of them to the
        // superclass fields and keeps slots 0, 6 and 11 as root, ratingText and priceText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OfferItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
             , (TextView) bindings[4]
             , (ImageView) bindings[2]
             , (TextView) bindings[12]
             , (TextView) bindings[3]
             , (TextView) bindings[10]
             , (TextView) bindings[8]
             , (ConstraintLayout) bindings[7]
             , (TextView) bindings[9]
             , (AppCompatRatingBar) bindings[5]
             , (TextView) bindings[1]
            );
        // mapBindings locates these views by their layout tags; once each view is held in a field,
        // its tag is cleared.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.footerView.setTag(null);
        this.priceView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (TextView) bindings[11];
        this.priceText.setTag(null);
        this.ratingText = (TextView) bindings[6];
        this.ratingText.setTag(null);
        this.durationView.setTag(null);
        this.dateView.setTag(null);
        this.container.setTag(null);
        this.discountView.setTag(null);
        this.ratingBar.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Routes the layout's variable IDs to setters: 25 expanded, 56 offer, 40 show details, 18
        // click listener. An unknown ID returns false and changes nothing.
        boolean variableSet = true;
        if (25 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (56 == variableId) {
            setOffer((Offer) variable);
        }
        else if (40 == variableId) {
            setShowDetails((boolean) variable);
        }
        else if (18 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setOffer(Offer Offer) {
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setShowDetails(boolean ShowDetails) {
        // Stored in the highlighted field, which executeBindings reads as showDetails.
        this.highlighted = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits in one locked step, so a setter called during this pass marks
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        boolean expanded = this.expanded;
        Offer offer = this.offer;
        boolean showDetails = this.highlighted;
        View.OnClickListener clickListener = this.clickListener;
        boolean showStrikethrough = true;
        int strikethroughVisibility = View.VISIBLE;
        boolean hasReviews;
        float ratingStars;
        int priceTagVisibility;
        int ratingValueVisibility;
        boolean offerAvailable;
        boolean instantBookable;
        String perNightText;
        String starRatingText;
        boolean hasRating;
        CharSequence strikethroughPrice;
        String displayName;
        String priceLabel;
        CharSequence formattedPrice;
        String reviewCountText;
        String subtitle;
        // 0x17 covers every variable except the listener, plus 0x10. A pass caused only by a new
        // listener skips all offer work and takes the defaults below.
        if ((dirtyFlags & 0x17L) != 0L) {
            long offerDirty = dirtyFlags & 0x12L;
            if (offerDirty != 0L) {
                displayName = OfferTextFormatter.getDisplayName(offer);
                subtitle = OfferTextFormatter.getLocationName(offer);
                formattedPrice = OfferTextFormatter.getPriceWithNight(getRoot().getContext(), offer);
                Offer.Price price;
                Offer.Rating rating;
                if (offer != null) {
                    price = offer.getPrice();
                    rating = offer.getRating();
                } else {
                    price = null;
                    rating = null;
                }
                // A missing offer, price or rating falls through to null, and safeUnbox turns null
                // into 0. For example, an offer without a rating gives ratingValue 0 and hasRating
                // false, so the star text is hidden.
                Float total = price != null ? price.getTotal() : null;
                Integer count;
                Integer value;
                if (rating != null) {
                    count = rating.getCount();
                    value = rating.getValue();
                } else {
                    value = null;
                    count = null;
                }
                float totalValue = ViewDataBinding.safeUnbox(total);
                int reviewCount = ViewDataBinding.safeUnbox(count);
                int ratingValue = ViewDataBinding.safeUnbox(value);
                // A total of 0 or less, including a missing price, makes discountView INVISIBLE so
                // it keeps its space; a missing rating value hides titleView with GONE instead.
                boolean hasPrice = totalValue > 0.0F;
                String reviewCountFormatted = TextFormatter.formatReviewCount(getRoot().getContext(), reviewCount);
                hasReviews = reviewCount > 0;
                ratingStars = TextFormatter.toStarRating(ratingValue);
                hasRating = ratingValue > 0;
                starRatingText = TextFormatter.formatStarRating(ratingValue);
                if (offerDirty != 0L) {
                    // High bits set here exist only in the local copy, recording which branch each
                    // condition took. Some are read back later: 0x4000 for an available offer,
                    // 0x800000 for an exact price and 0x100000 for instant booking.
                    dirtyFlags |= hasPrice ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= hasReviews ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    dirtyFlags |= hasRating ? 256L : 128L;
                }
                priceTagVisibility = hasPrice ? View.VISIBLE : View.INVISIBLE;
                ratingValueVisibility = hasRating ? View.VISIBLE : View.GONE;
                reviewCountText = "(" + reviewCountFormatted + ")";
            } else {
                ratingStars = 0.0F;
                reviewCountText = null;
                formattedPrice = null;
                displayName = null;
                subtitle = null;
                starRatingText = null;
                priceTagVisibility = 0;
                hasReviews = false;
                ratingValueVisibility = 0;
                hasRating = false;
            }
            // 0x13 adds the expanded flag: the per-night text, price label and strikethrough price
            // depend on it as well as on the offer, so toggling expanded alone recomputes only
            // these.
            long expandedDirty = dirtyFlags & 0x13L;
            if (expandedDirty != 0L) {
                perNightText = OfferTextFormatter.getPerNightText(getRoot().getContext(), offer, expanded);
                priceLabel = OfferTextFormatter.getPriceLabel(getRoot().getContext(), offer, expanded);
                offerAvailable = RentalShareHelper.isOfferAvailable(offer);
                strikethroughPrice = OfferTextFormatter.getStrikethroughPrice(getRoot().getContext(), offer, expanded);
                if (expandedDirty != 0L) {
                    if (offerAvailable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                perNightText = null;
                strikethroughPrice = null;
                priceLabel = null;
                offerAvailable = false;
            }
            // 0x16 adds show details, since the instant-book icon depends on both; a null offer or
            // null flag unboxes to false.
            long instantBookDirty = dirtyFlags & 0x16L;
            if (instantBookDirty != 0L) {
                instantBookable = ViewDataBinding.safeUnbox(offer != null ? offer.isInstantBookable() : null);
                if (instantBookDirty != 0L) {
                    if (instantBookable) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                instantBookable = false;
            }
        } else {
            ratingStars = 0.0F;
            starRatingText = null;
            displayName = null;
            subtitle = null;
            reviewCountText = null;
            formattedPrice = null;
            priceLabel = null;
            strikethroughPrice = null;
            perNightText = null;
            priceTagVisibility = 0;
            hasReviews = false;
            ratingValueVisibility = 0;
            offerAvailable = false;
            instantBookable = false;
            hasRating = false;
        }
        long showDetailsDirty = dirtyFlags & 0x14L;
        int containerVisibility;
        if (showDetailsDirty != 0L) {
            if (showDetailsDirty != 0L) {
                if (showDetails) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            containerVisibility = showDetails ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        long ratingDirty = dirtyFlags & 0x12L;
        int ratingVisibility;
        // The review-count text and rating bar need both a rating value and at least one review,
        // while titleView's star text used hasRating before this override. Example: value 4 with
        // count 0 shows the star text but hides the bar and the count.
        if (ratingDirty != 0L) {
            // the rating is only shown when there are reviews as well
            if (!hasReviews) {
                hasRating = false;
            }
            if (ratingDirty != 0L) {
                dirtyFlags |= hasRating ? 1024L : 512L;
            }
            ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
        } else {
            ratingVisibility = 0;
        }
        long availableDirty = dirtyFlags & 0x4000L;
        boolean notExactPrice;
        // The exact-price question is asked only for an available offer, and the answer decides
        // whether a discount is checked at all.
        if (availableDirty != 0L) {
            notExactPrice = !OfferTextFormatter.isExactPrice(offer);
            if (availableDirty != 0L) {
                if (notExactPrice) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            notExactPrice = false;
        }
        boolean showInstantBook;
        if ((dirtyFlags & 0x100000L) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                if (showDetails) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            showInstantBook = !showDetails;
        } else {
            showInstantBook = false;
        }
        long instantBookDirty = dirtyFlags & 0x16L;
        int instantBookVisibility;
        // Not instant-bookable forces the icon off; hidden uses INVISIBLE so the row keeps its
        // layout. Example: instant-bookable with show details off gives VISIBLE, and turning show
        // details on gives INVISIBLE.
        if (instantBookDirty != 0L) {
            if (!instantBookable) {
                showInstantBook = false;
            }
            if (instantBookDirty != 0L) {
                dirtyFlags |= showInstantBook ? 65536L : 32768L;
            }
            if (!showInstantBook) {
                instantBookVisibility = View.INVISIBLE;
            } else {
                instantBookVisibility = View.VISIBLE;
            }
        } else {
            instantBookVisibility = 0;
        }
        boolean hasDiscount = (dirtyFlags & 0x800000L) != 0L ? OfferTextFormatter.hasDiscount(offer, expanded) : false;
        // For an available offer, an exact price shows the strikethrough only when there is a
        // discount, while an inexact price keeps the starting true. Without the available bit the
        // value is false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (!notExactPrice) {
                showStrikethrough = hasDiscount;
            }
        } else {
            showStrikethrough = false;
        }
        long expandedDirty = dirtyFlags & 0x13L;
        // An unavailable offer always hides the strikethrough price. strikethroughVisibility is
        // written only in the 0x13 group below, so its starting VISIBLE is applied only when that
        // group runs.
        if (expandedDirty != 0L) {
            if (!offerAvailable) {
                showStrikethrough = false;
            }
            if (expandedDirty != 0L) {
                dirtyFlags |= showStrikethrough ? 64L : 32L;
            }
            if (!showStrikethrough) {
                strikethroughVisibility = View.INVISIBLE;
            }
        }
        // Views are written in groups, each under the same mask that computed its values. In this
        // group titleView gets the star text and priceView the display name, but discountView gets
        // only its visibility; its text comes from the 0x13 group.
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, starRatingText);
            this.titleView.setVisibility(ratingValueVisibility);
            TextViewBindingAdapter.setText(this.priceView, displayName);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            TextViewBindingAdapter.setText(this.ratingText, reviewCountText);
            this.ratingText.setVisibility(ratingVisibility);
            this.discountView.setVisibility(priceTagVisibility);
            RatingBarBindingAdapter.setRating(this.ratingBar, ratingStars);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.iconView.setVisibility(instantBookVisibility);
        }
        // The footer drawable depends on no variable, so it is set only on a full pass after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewBindingAdapters.setEndDrawableByName(this.footerView, "ic_triangle_green");
        }
        // Runs when the listener changes or on a full pass; a null listener removes the root's
        // click handler.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            TextViewBindingAdapter.setText(this.durationView, perNightText);
            TextViewBindingAdapter.setText(this.dateView, strikethroughPrice);
            this.dateView.setVisibility(strikethroughVisibility);
            TextViewBindingAdapter.setText(this.discountView, priceLabel);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
    }
}
