/*
 * Drives the offer detail screen from a CoordinatorLayout root. It maps 42 binding slots of views
 * and optional included sections into the parent's fields, then sets titles and visibility from
 * three bound variables: offer, expanded and showReviews. Setters for those three set a dirty bit
 * and request a rebind. executeBindings reads and clears the bits, derives text and visibility
 * values, and writes only to the views whose inputs changed. The included error layout is
 * contained in this binding, so it is invalidated, checked for pending work and executed together
 * with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;

import app.analytics.OfferTextFormatter;

import java.util.Date;

public class FragmentOfferDetailBinding extends ActivityOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView10;
    /**
     * Bit 8 marks expanded, 16 the offer, 32 showReviews and 256 a full refresh. The constructor's
     * invalidateAll sets this field to 256.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 10, the FrameLayout kept as mboundView10, hosts the included error layout, whose
        // binding is placed in slot 19.
        sIncludes.setIncludes(10, new String[]{"error"}, new int[]{19}, new int[]{R.layout.error});
        // Views known only by id get fixed slots 11 to 18 and 20 to 41. The constructor reads each
        // slot by these numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_loading_layout, 11);
        sViewsWithIds.put(R.id.offer_characteristics, 12);
        sViewsWithIds.put(R.id.component_around_you, 13);
        sViewsWithIds.put(R.id.componentGuestInformation, 14);
        sViewsWithIds.put(R.id.paymentMethods, 15);
        sViewsWithIds.put(R.id.houseRules, 16);
        sViewsWithIds.put(R.id.row_alternative_offers_apartments, 17);
        sViewsWithIds.put(R.id.cta_layout, 18);
        sViewsWithIds.put(R.id.appbar, 20);
        sViewsWithIds.put(R.id.collapsing_toolbar, 21);
        sViewsWithIds.put(R.id.offer_header_compose_view, 22);
        sViewsWithIds.put(R.id.offer_discount_compose_view, 23);
        sViewsWithIds.put(R.id.overview_divider, 24);
        sViewsWithIds.put(R.id.offer_tags_compose_view, 25);
        sViewsWithIds.put(R.id.offer_description_compose_view, 26);
        sViewsWithIds.put(R.id.floor_plan_compose_view, 27);
        sViewsWithIds.put(R.id.rooms_compose_view, 28);
        sViewsWithIds.put(R.id.amenities_compose_view, 29);
        sViewsWithIds.put(R.id.eco_compose_view, 30);
        sViewsWithIds.put(R.id.reviewsComposeView, 31);
        sViewsWithIds.put(R.id.reviewHighlightsComposeView, 32);
        sViewsWithIds.put(R.id.aroundYouDivider, 33);
        sViewsWithIds.put(R.id.guestInformationDivider, 34);
        sViewsWithIds.put(R.id.priceOverviewComposeView, 35);
        sViewsWithIds.put(R.id.cancellationOverviewComposeView, 36);
        sViewsWithIds.put(R.id.paymentMethodsDivider, 37);
        sViewsWithIds.put(R.id.houseRulesDivider, 38);
        sViewsWithIds.put(R.id.multiUnitComposeView, 39);
        sViewsWithIds.put(R.id.providerInformationComposeView, 40);
        sViewsWithIds.put(R.id.helpSectionComposeView, 41);
    }

    public FragmentOfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is sized 42, one more than the highest slot used, which is 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private FragmentOfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included sections in slots 11 to 18 are wrapped in their own bindings only when the slot
        // holds a view; otherwise the parent receives null, so those fields may be null. The error
        // layout in slot 19 arrives already bound and is only cast.
        super(bindingComponent, root, 1, (View) bindings[8], (TextView) bindings[9], (ComposeView) bindings[29], (AppBarLayout) bindings[20], (View) bindings[33], (FragmentContainerView) bindings[7], (ComposeView) bindings[36], (CollapsingToolbarLayout) bindings[21], bindings[13] != null ? AroundYouSectionBinding.bind((View) bindings[13]) : null, bindings[14] != null ? GuestInformationBinding.bind((View) bindings[14]) : null, bindings[18] != null ? CtaCardBinding.bind((View) bindings[18]) : null, (ComposeView) bindings[30], (ErrorBinding) bindings[19], (ComposeView) bindings[27], (View) bindings[34], (ComposeView) bindings[41], bindings[16] != null ? HouseRulesBinding.bind((View) bindings[16]) : null, (View) bindings[38], (ComposeView) bindings[1], (ComposeView) bindings[39], (NestedScrollView) bindings[3], bindings[12] != null ? PropertyOverviewBinding.bind((View) bindings[12]) : null, (ConstraintLayout) bindings[5], (ComposeView) bindings[26], (ConstraintLayout) bindings[4], (ComposeView) bindings[23], (ComposeView) bindings[22], bindings[11] != null ? OfferLoadingBinding.bind((View) bindings[11]) : null, (ComposeView) bindings[25], (View) bindings[24], bindings[15] != null ? PaymentMethodsBinding.bind((View) bindings[15]) : null, (View) bindings[37], (ComposeView) bindings[35], (TextView) bindings[6], (ComposeView) bindings[40], (ComposeView) bindings[32], (ComposeView) bindings[31], (ComposeView) bindings[28], (CoordinatorLayout) bindings[0], bindings[17] != null ? AlternativeOffersBinding.bind((View) bindings[17]) : null, (MaterialToolbar) bindings[2]);
        this.alternativeOffersDivider.setTag((Object) null);
        this.alternativeOffersTitle.setTag((Object) null);
        this.calendarFragment.setTag((Object) null);
        // Links the included error binding to this one as its container.
        this.setContainedBinding(this.errorLayout);
        this.imageCarouselComposeView.setTag((Object) null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.nestedScrollView.setTag((Object) null);
        this.offerContentLayout.setTag((Object) null);
        this.offerDetailsLayout.setTag((Object) null);
        this.propertyTitle.setTag((Object) null);
        this.rootView.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Like the check-out, flag and back-listener setters below, this only stores the field. It
     * sets no dirty bit and requests no rebind, and executeBindings reads none of these four.
     */
    public void setCheckInDate(@Nullable Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(@Nullable Date checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setBackClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * Marks bit 8, which the 280 mask in executeBindings picks up to recompute the error and
     * content visibility.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Marks bit 32, caught by the 288 mask that drives the visibility of the divider, calendar and
     * title.
     */
    public void setShowReviews(boolean showReviews) {
        this.showReviews = showReviews;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Marks bit 16, which is part of both the 272 mask (toolbar and alternative-offers titles) and
     * the 280 mask (visibility).
     */
    public void setOffer(@Nullable Offer offer) {
        this.offer = offer;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean expanded = this.expanded;
        Offer offer = this.offer;
        boolean showReviews = this.showReviews;
        // 280 is 256 + 16 + 8, so a full refresh, a new offer or a new expanded state each require
        // the offer-derived state.
        long offerStateDirty = dirtyFlags & 280L;
        String title = null;
        int contentVisibility = 0;
        String alternativeOffersTitle;
        boolean offerMissing;
        if (offerStateDirty != 0L) {
            long extraFlags;
            // 272 is 256 + 16, so the texts are rebuilt only when the offer or everything changed,
            // not for a change to expanded alone.
            if ((dirtyFlags & 272L) != 0L) {
                String displayName = OfferTextFormatter.getDisplayName(offer);
                Offer.Location location;
                if (offer != null) {
                    location = offer.getLocation();
                } else {
                    location = null;
                }

                // Stays null when either the offer or its location is null, and it is still passed
                // to the format call.
                String locationName = null;
                if (location != null) {
                    locationName = location.getName();
                }

                alternativeOffersTitle = String.format(this.alternativeOffersTitle.getResources()
                        .getString(R.string.details_alternative_offers_section_title), locationName);
                title = displayName;
            } else {
                alternativeOffersTitle = null;
            }

            if (offer == null) {
                offerMissing = true;
            } else {
                offerMissing = false;
            }

            if (offerStateDirty != 0L) {
                long flags;
                if (offerMissing) {
                    flags = dirtyFlags | 4096L;
                    extraFlags = 16384L;
                } else {
                    flags = dirtyFlags | 2048L;
                    extraFlags = 8192L;
                }

                dirtyFlags = flags | extraFlags;
            }
        } else {
            alternativeOffersTitle = null;
            offerMissing = false;
        }

        // 288 is 256 + 32, so review visibility is recomputed on a full refresh or a showReviews
        // change.
        long showReviewsDirty = dirtyFlags & 288L;
        int sectionVisibility;
        long reviewFlags;
        if (showReviewsDirty != 0L) {
            if (showReviewsDirty != 0L) {
                if (showReviews) {
                    reviewFlags = 65536L;
                } else {
                    reviewFlags = 32768L;
                }

                dirtyFlags |= reviewFlags;
            }

            // Showing reviews hides the alternative-offers divider, calendar and property title
            // (GONE, 8); otherwise they are VISIBLE (0).
            if (showReviews) {
                sectionVisibility = 8;
            } else {
                sectionVisibility = 0;
            }
        } else {
            sectionVisibility = 0;
        }

        // This pass reuses the 280 mask. With no offer, expanded false gives error GONE and
        // content GONE, and expanded true gives error VISIBLE and content GONE. With an offer, the
        // error is always GONE and the content follows expanded.
        long stateDirty = dirtyFlags & 280L;
        int errorVisibility;
        if (stateDirty != 0L) {
            // The error container is only shown while no offer is set.
            boolean showError;
            if (offerMissing) {
                // Besides a missing offer, the error also needs expanded to be true.
                showError = expanded;
            } else {
                showError = false;
            }

            // Forcing the local expanded to true hides the carousel and scroll content whenever
            // there is no offer, whatever the caller set. The field itself is left unchanged.
            if (offerMissing) {
                expanded = true;
            }

            if (stateDirty != 0L) {
                dirtyFlags |= showError ? 1024L : 512L;
            }

            if ((dirtyFlags & 280L) != 0L) {
                dirtyFlags |= expanded ? 262144L : 131072L;
            }

            if (showError) {
                errorVisibility = 0;
            } else {
                errorVisibility = 8;
            }

            if (expanded) {
                contentVisibility = 8;
            }
        } else {
            errorVisibility = 0;
        }

        if ((dirtyFlags & 288L) != 0L) {
            this.alternativeOffersDivider.setVisibility(sectionVisibility);
            this.calendarFragment.setVisibility(sectionVisibility);
            this.propertyTitle.setVisibility(sectionVisibility);
        }

        // The toolbar title and the alternative-offers title change only with the offer or a full
        // refresh.
        if ((272L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.alternativeOffersTitle, alternativeOffersTitle);
            this.toolbar.setTitle(title);
        }

        // The carousel and scroll view share contentVisibility, while the error container in slot
        // 10 takes errorVisibility.
        if ((dirtyFlags & 280L) != 0L) {
            this.imageCarouselComposeView.setVisibility(contentVisibility);
            this.mboundView10.setVisibility(errorVisibility);
            this.nestedScrollView.setVisibility(contentVisibility);
        }

        // Runs any pending bindings of the included error layout on every pass, even when none of
        // this binding's bits were set.
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work queued only in the error layout still counts as pending for this binding.
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        // A full refresh reaches the included error layout too.
        this.errorLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 32, 40 and 56 are the ones the matching setters report through
        // notifyPropertyChanged. The Boolean ids 57, 32 and 40 fail with NullPointerException on a
        // null value when it is unboxed, and a value of the wrong type fails the cast.
        if (14 == variableId) {
            this.setCheckInDate((Date) variable);
        } else if (57 == variableId) {
            this.setFlagged((Boolean) variable);
        } else if (32 == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (56 == variableId) {
            this.setOffer((Offer) variable);
        } else if (40 == variableId) {
            this.setShowReviews((Boolean) variable);
        } else if (16 == variableId) {
            this.setCheckOutDate((Date) variable);
        } else if (24 == variableId) {
            this.setBackClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
