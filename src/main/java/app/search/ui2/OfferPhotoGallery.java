/*
 * Drives a horizontally paging photo carousel for an offer inside a data-bound layout. setupViews
 * must run before bind. It gets the binding and moves the shared PhotoAdapter from any earlier
 * RecyclerView onto the new one. It also wires snapping, position updates when scrolling goes
 * idle, and the previous and next buttons. bind stores the offer and search parameters, which
 * bindPhotos then hands to the adapter. It also updates binding variable 45 with the current
 * position and 44 with the item count. The expanded and end-card settings drive the adapter's
 * compact mode and end card.
 */
package app.search.ui2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import callbacks.OfferPhotoCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.brarivia.brarivia.R;
import com.brarivia.brarivia.model.search.Offer;
import com.brarivia.brarivia.ui.util.PrefetchLinearLayoutManager;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.photos.PhotoAdapter;

import app.presentation.PriceAndAvailability;

public class OfferPhotoGallery {

    private View rootView;

    private ViewDataBinding binding;

    private RecyclerView recyclerView;

    private Offer offer;

    private List<Offer.Photo> photos = Collections.emptyList();

    private PhotoAdapter photosAdapter = new PhotoAdapter();

    private AppBarLayout appBar;

    private NestedScrollView nestedScrollView;

    private boolean isExpanded;

    private Date checkIn;

    private Date checkOut;

    private int adults;

    private int children;

    private int currentPosition;

    private String destination;

    private boolean expandedMode = false;

    private OfferPhotoCallback<Offer, Integer, View> onPhotoClick;

    /**
     * Returns 0 when no RecyclerView is set; otherwise returns the layout manager's first visible
     * index, which is -1 when nothing is shown.
     */
    private int getFirstVisiblePosition() {
        LinearLayoutManager llm;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return 0;
        }
        llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        return llm.findFirstVisibleItemPosition();
    }

    /**
     * Both paths mark the gallery expanded; they differ only in whether the adapter shows its end
     * card.
     */
    private void updateForOffer(Offer offer) {
        if (this.expandedMode) {
            showExpanded(offer);
        } else {
            showCollapsed(offer);
        }
    }

    private void showExpanded(Offer offer) {
        setExpanded(true);
        setPhotoCtaVisible(true);
    }

    /**
     * In this path the end card is shown only when isUniquelyBookingCom is true.
     */
    private void showCollapsed(Offer offer) {
        setExpanded(true);
        if (offer.isUniquelyBookingCom()) {
            setPhotoCtaVisible(true);
        } else {
            setPhotoCtaVisible(false);
        }
    }

    private void onPhotoClicked(int position) {
        if (this.onPhotoClick != null) {
            this.onPhotoClick.accept(this.offer, position, this.rootView);
        }
    }

    private void onPreviousClicked(View view) {
        scrollToPrevious();
    }

    private void onNextClicked(View view) {
        scrollToNext();
    }

    /**
     * Called when scrolling goes idle, so the shown position reflects where the snap settled.
     */
    private void updatePosition() {
        this.binding.setVariable(45, Integer.valueOf(getFirstVisiblePosition()));
    }

    private void scrollToPrevious() {
        int previousIndex = getFirstVisiblePosition() - 1;
        // Clamped at 0, so Previous on the first photo scrolls to that photo rather than to -1.
        if (previousIndex < 0) {
            previousIndex = 0;
        }
        this.recyclerView.smoothScrollToPosition(previousIndex);
    }

    private void scrollToNext() {
        this.recyclerView.smoothScrollToPosition(getFirstVisiblePosition() + 1);
    }

    private void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
        this.photosAdapter.setCompact(!expanded);
    }

    private void bindPhotos(Offer offer) {
        // A null photo list is treated as empty.
        if (offer.getPhotos() == null) {
            this.photos = Collections.emptyList();
        } else {
            this.photos = offer.getPhotos();
        }
        // With no photos, the app bar collapses to toolbar height without animation and nested
        // scrolling is turned off. The gallery is hidden with INVISIBLE (4), which keeps its
        // layout space.
        if (this.photos.isEmpty()) {
            if (this.appBar != null) {
                this.appBar.setExpanded(false, false);
                this.appBar.setActivated(false);
                this.appBar.getLayoutParams().height = (int) this.appBar.getResources().getDimension(R.dimen.toolbarHeight);
            }
            if (this.nestedScrollView != null) {
                this.nestedScrollView.setNestedScrollingEnabled(false);
            }
            this.rootView.setVisibility(4);
            this.recyclerView.setVisibility(4);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        if (this.recyclerView != null) {
            this.recyclerView.setVisibility(View.VISIBLE);
        }
        this.photosAdapter.setOffer(offer);
        // Dates and guests come from the fields stored by bind, so bind must set them before
        // calling this.
        this.photosAdapter.setDates(this.checkIn, this.checkOut);
        this.photosAdapter.setGuests(this.adults, this.children, this.destination);
        this.photosAdapter.setPhotos(this.photos);
    }

    private void setPhotoCtaVisible(boolean visible) {
        if (this.photosAdapter != null) {
            this.photosAdapter.setHasEndCard(visible);
        }
    }

    public void setOnPhotoClickListener(OfferPhotoCallback<Offer, Integer, View> listener) {
        this.onPhotoClick = listener;
    }

    /**
     * Ignored while there are no photos. Otherwise it remembers the position so bind can restore
     * it, updates the position and count variables, and scrolls there.
     */
    public void setPhotoPosition(int photoPosition) {
        if (!this.photos.isEmpty()) {
            this.currentPosition = photoPosition;
            if (this.binding != null) {
                this.binding.setVariable(45, Integer.valueOf(photoPosition));
                this.binding.setVariable(44, Integer.valueOf(this.photos.size()));
            }
            if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(photoPosition);
            }
        }
    }

    /**
     * The search fields are stored first because bindPhotos passes them to the adapter. With a
     * null offer, only variable 56 and the position and count variables are updated.
     */
    public void bind(Offer offer, PriceAndAvailability priceAndAvailability, Date checkIn, Date checkOut, int adults, int children, String destination, boolean isNew) {
        this.offer = offer;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.adults = adults;
        this.children = children;
        this.destination = destination;
        this.binding.setVariable(56, offer);
        if (offer != null) {
            updateForOffer(offer);
            bindPhotos(offer);
            setSearchParams(priceAndAvailability);
            setPhotoPosition(this.currentPosition);
        }
        int photoPosition = getFirstVisiblePosition();
        // Skipped when nothing is visible yet, so a -1 is never shown.
        if (photoPosition != -1) {
            this.binding.setVariable(45, Integer.valueOf(photoPosition));
        }
        // Overwrites the photo count set by setPhotoPosition with the adapter's item count.
        this.binding.setVariable(44, Integer.valueOf(this.photosAdapter.getItemCount()));
        // For an offer that is not new, the end card is hidden and the adapter is switched to
        // compact mode, overriding what updateForOffer set.
        if (!isNew) {
            setPhotoCtaVisible(false);
            setExpanded(false);
        }
    }

    public void setSearchParams(PriceAndAvailability searchParams) {
        this.photosAdapter.setBookingInfo(searchParams);
    }

    public void setupViews(View view, NestedScrollView nestedScrollView, RecyclerView recyclerView, AppBarLayout appBarLayout) {
        this.rootView = view;
        this.nestedScrollView = nestedScrollView;
        this.binding = DataBindingUtil.findBinding(view);
        if (this.binding == null) {
            this.binding = DataBindingUtil.bind(this.rootView);
        }
        // Detaches the shared adapter from the previous RecyclerView before attaching it to the
        // new one.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
        }
        this.recyclerView = recyclerView;
        this.appBar = appBarLayout;
        if (this.recyclerView != null) {
            // Orientation 0 is horizontal. With the PagerSnapHelper below, each fling settles on
            // one photo.
            PrefetchLinearLayoutManager llm = new PrefetchLinearLayoutManager(this.recyclerView.getContext(), 0);
            llm.setInitialPrefetchItemCount(1);
            this.recyclerView.setLayoutManager(llm);
            this.photosAdapter.setOnItemClick(position -> onPhotoClicked((int) position));
            this.recyclerView.setAdapter(this.photosAdapter);
            new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // State 0 is SCROLL_STATE_IDLE.
                    if (newState == 0) {
                        OfferPhotoGallery.this.updatePosition();
                    }
                }
            });
        }
        this.binding.setVariable(65, (View.OnClickListener) this::onPreviousClicked);
        this.binding.setVariable(55, (View.OnClickListener) this::onNextClicked);
    }
}
