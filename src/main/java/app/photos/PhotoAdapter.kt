/*
 * Adapter for a horizontal list of offer photos, optionally followed by one end card.
 * getItemViewType returns a layout resource id, which onCreateViewHolder inflates and pairs with a
 * plain photo binder or an end-card binder. onBindViewHolder turns each adapter position into a
 * photo index, binds that photo and, for end cards, fills the call-to-action from the offer,
 * booking info, dates and guests held in this adapter. Clicks report the photo index through
 * onItemClick. Only a new photos list triggers a refresh; setting dates, guests, offer or booking
 * info takes effect on the next bind.
 */
package app.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import listeners.PoiClickListener
import app.presentation.PriceAndAvailability
import app.search.ui2.PhotoBindingHolder
import app.search.ui2.PhotosEndCtaBinder
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.search.Offer
import java.util.Date
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class PhotoAdapter : RecyclerView.Adapter<PhotoViewHolder>() {

    var hasEndCard = false
    var useAlternateEndCard = false

    private var hasInfiniteCount = false

    var enableCrop = true

    var isCompact = false

    /**
     * Maps an adapter position to an index into [photos]; the end card maps to the last photo.
     */
    private fun toPhotoIndex(position: Int): Int {
        // Also prevents a modulo by zero when there are no photos and no end card.
        if (photos.isEmpty()) return 0
        // With 3 photos and an end card the cycle is 4: position 3 gives 3, which equals
        // photos.size and maps to 2; position 5 gives 1.
        val i = position % (photos.size + if (hasEndCard) 1 else 0)
        return if (i == photos.size) i - 1 else i
    }

    /**
     * The default listener ignores clicks; assign a listener to receive the photo index.
     */
    var onItemClick: PoiClickListener<Int> = PoiClickListener(::noOp)
    private fun noOp(ignored: Int?) {}

    private fun dispatchClick(position: Int) {
        onItemClick.accept(toPhotoIndex(position))
    }

    var offer: Offer? = null

    var startDate: Date? = null
    var endDate: Date? = null
    var adultCount: Int? = 2
    var childCount: Int? = 0
    var label: String? = null

    var bookingInfo: PriceAndAvailability? = null

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged so counts and view types
     * are recomputed.
     */
    var photos by Delegates.observable<List<Offer.Photo>>(emptyList()) { _: KProperty<*>, _: List<Offer.Photo>, value: List<Offer.Photo> ->
        notifyDataSetChanged()
    }

    /**
     * Only stores the dates; call notifyDataSetChanged afterwards for visible end cards to show
     * them.
     */
    fun setDates(start: Date?, end: Date?) {
        startDate = start
        endDate = end
    }

    fun setGuests(adultCount: Int, childCount: Int, label: String?) {
        this.adultCount = adultCount
        this.childCount = childCount
        this.label = label
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // The end-card position resolves to the last photo, so the end card shows that photo
        // together with its call-to-action.
        val photo = toPhotoIndex(position)
        val photo1 = photos[photo]
        holder.bindPhoto(photo1)
        (holder.photoBinder as? PhotosEndCtaBinder)?.bindCtaText(
            offer,
            bookingInfo,
            startDate,
            endDate,
            adultCount,
            childCount,
            label
        )

        // The click handler keeps the bind-time adapter position; dispatchClick converts it, so an
        // end-card click reports the last photo's index.
        holder.photoBinder.setOnClick {
            dispatchClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemView = inflater.inflate(viewType, parent, false)

        val holder = PhotoViewHolder(itemView)

        // enableCrop and isCompact are read only when a holder is created, so changing them later
        // leaves existing holders as they are.
        if (viewType == R.layout.cropped_network_image) {
            val binder = PhotoBindingHolder()
            binder.bind(itemView)
            binder.setSelected(enableCrop)
            binder.setReady(isCompact)
            holder.photoBinder = binder
        }
        // End cards replace the holder's default binder; only enableCrop is applied to them, not
        // isCompact.
        when (viewType) {
            R.layout.end_of_photos, R.layout.end_of_photos_bcom, R.layout.end_of_photos_cta -> {
                // Each end-card holder gets its own binder. Its CTA text is filled in
                // onBindViewHolder from the current offer, dates and guests.
                val endBinder = PhotosEndCtaBinder()
                endBinder.bind(itemView)
                endBinder.setSelected(enableCrop)
                holder.photoBinder = endBinder
            }
        }
        return holder
    }

    /**
     * Photos plus one for the end card; no photos gives 0 even when hasEndCard is set, so the
     * other methods are then not asked for positions.
     */
    override fun getItemCount(): Int =
        when {
            hasInfiniteCount -> Integer.MAX_VALUE
            photos.isEmpty() -> 0
            else -> photos.size + if (hasEndCard) 1 else 0
        }

    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        // The remainder equal to photos.size is the end-card slot: 3 photos with an end card makes
        // position 3 (and 7) an end card.
        return when (position % (photos.size + if (hasEndCard) 1 else 0)) {
            photos.size -> {
                if (useAlternateEndCard) {
                    // A null offer counts as not uniquely bookable there, giving the plain CTA
                    // layout.
                    val isBooking = offer?.isUniquelyBookingCom() ?: false
                    if (isBooking) R.layout.end_of_photos_bcom else R.layout.end_of_photos_cta
                } else {
                    R.layout.end_of_photos
                }
            }
            else -> R.layout.cropped_network_image
        }
    }
}
