/*
 * Reads the gallery intent once at construction and derives the offer, its photos and the start
 * page from it. The button handlers push GalleryEvents into a channel, which the screen's owner
 * collects as a flow.
 */
package com.brarivia.brarivia.ui.gallery.v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarivia.brarivia.model.search.Offer
import intents.GalleryIntent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Holds the offer whose photos the gallery shows (from the GalleryIntent extra, which the saved
 * state handle receives from the activity's intent) and turns button taps into GalleryEvents.
 */
class GalleryViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The key must match the one under which the activity's intent stores the extra; a missing
     * value leaves offer null and the photo list empty.
     */
    private val galleryIntent: GalleryIntent? = savedStateHandle["BUNDLE_KEY_GALLERY_INTENT"]

    val offer: Offer? = galleryIntent?.offer

    /**
     * orEmpty turns a missing offer or photo list into an empty list, so the clamp below works;
     * e.g. position 9 with 5 photos becomes 4, and with no photos any position becomes 0.
     */
    val photos: List<Offer.Photo> = offer?.photos.orEmpty()

    /** The photo to open first, kept inside the photo list. */
    val initialPosition: Int = (galleryIntent?.position ?: 0).coerceIn(0, maxOf(photos.size - 1, 0))

    // Buffered so an event sent while the activity is stopped is delivered once it is started.
    private val eventChannel = Channel<GalleryEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events between them.
     */
    val events: Flow<GalleryEvent> = eventChannel.receiveAsFlow()

    fun onLikeClicked() {
        // Without an offer the like tap is dropped, and so is a share tap below.
        offer?.let { send(GalleryEvent.OfferClicked(it)) }
    }

    fun onShareClicked() {
        offer?.let { send(GalleryEvent.ShareOffer(it, galleryIntent?.shareUrl?.let { url -> GalleryEvent.ShareInfo(url) })) }
    }

    fun onOpenOfferClicked() {
        send(GalleryEvent.OpenOffer)
    }

    fun onShowCalendarClicked() {
        send(GalleryEvent.ShowCalendar)
    }

    private fun send(event: GalleryEvent) {
        // Launched in viewModelScope so send can suspend while the buffer is full; coroutines
        // still waiting are cancelled when the model is cleared.
        viewModelScope.launch { eventChannel.send(event) }
    }
}
