/*
 * Drives the trip screen's mixed list of offers, a regions block and an invite banner. Callers
 * submit a list of SealedBase items, and AsyncListDiffer diffs it off the main thread with
 * DIFF_CALLBACK and dispatches the updates. After that, getItemViewType maps each item to a view
 * type, onCreateViewHolder builds the matching holder and onBindViewHolder feeds it. The trip and
 * user from submitTripContents are kept in fields and passed to every offer bind, so
 * submitContents reuses whichever were stored last, which is null before the first trip submit.
 */
package app.trip.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTripRegionsListBinding
import app.databinding.TripEducateInviteBinding
import app.databinding.TripOfferGridRowBinding
import app.databinding.TripOfferRowBinding
import app.extensions.exhaustive
import app.singleton.SealedBase
import app.singleton.SingletonObject
import app.singleton.TripOfferItem
import app.singleton.TripRegionsItem
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.domain.trips.TripOffer
import com.brarivia.brarivia.data.domain.trips.TripRegion
import com.brarivia.brarivia.data.model.user.User

class TripContentAdapter(
        private val isTablet: Boolean,
        private val offerClicked: ((TripOffer, Int) -> Unit),
        private val offerLikeToggled: ((TripOffer, Int) -> Unit),
        private val offerRemoveClicked: ((TripOffer, Int) -> Unit),
        private val regionSelected: ((TripRegion) -> Unit),
        private val inviteFriends: (() -> Unit),
        private val close: (() -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val ITEM_VIEW_TYPE_OFFER = 1001
    private const val ITEM_VIEW_TYPE_REGION_HEADING = 1002
    private const val ITEM_VIEW_TYPE_TRIP_INVITE = 1003

    /**
     * Both checks first require the same runtime class, so items of different kinds never match
     * and show as a removal plus an insertion.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SealedBase>() {

      private fun offerContentsSame(old: TripOfferItem, new: TripOfferItem) =
          old.tripOffer.offer.id == new.tripOffer.offer.id &&
              old.tripOffer.offer.price == new.tripOffer.offer.price &&
              old.tripOffer.likedByMe == new.tripOffer.likedByMe &&
              old.tripOffer.likes.toTypedArray().contentEquals(new.tripOffer.likes.toTypedArray())

      // Compares the region lists element by element and in order, using equals.
      private fun regionsContentsSame(old: TripRegionsItem, new: TripRegionsItem) =
          old.regions.toTypedArray().contentEquals(new.regions.toTypedArray())

      // An offer's identity is its groupId plus its price, so a price change counts as a different
      // item rather than an update of the same one.
      private fun sameOffer(old: TripOfferItem, new: TripOfferItem) =
          old.tripOffer.offer.groupId == new.tripOffer.offer.groupId &&
              old.tripOffer.offer.price == new.tripOffer.offer.price

      // Two regions blocks count as the same item whenever their sizes match, for example 4
      // regions before and after, even if the regions differ; the contents check then decides
      // whether a rebind is needed.
      private fun sameRegions(old: TripRegionsItem, new: TripRegionsItem) =
          old.regions.size == new.regions.size

      override fun areContentsTheSame(old: SealedBase, new: SealedBase): Boolean {
        if (old.javaClass == new.javaClass) {
          return when (old) {
            is TripOfferItem -> offerContentsSame(old, new as TripOfferItem)
            is TripRegionsItem -> regionsContentsSame(old, new as TripRegionsItem)
            // The singleton banner has no data, so it always matches itself.
            SingletonObject -> true
          }.exhaustive
        }
        return false
      }

      override fun areItemsTheSame(old: SealedBase, new: SealedBase): Boolean {
        if (old.javaClass == new.javaClass) {
          return when (old) {
            is TripOfferItem -> sameOffer(old, new as TripOfferItem)
            is TripRegionsItem -> sameRegions(old, new as TripRegionsItem)
            SingletonObject -> true
          }.exhaustive
        }
        return false
      }
    }
  }

  private var trip: Trip? = null
  private var user: User? = null

  /**
   * The differ owns the current list, so read it through differ.currentList instead of keeping a
   * separate copy.
   */
  private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

  /**
   * User and trip are stored before the submit so that binds caused by the new list see them.
   */
  fun submitTripContents(user: User, trip: Trip, contents: List<SealedBase>,
      runnable: Runnable) {
    this.user = user
    this.trip = trip
    // The runnable runs once the new list has been committed.
    differ.submitList(contents, runnable)
  }

  fun submitContents(contents: List<SealedBase>) {
    differ.submitList(contents)
  }

  override fun getItemCount() = differ.currentList.size

  override fun getItemViewType(position: Int) = when (differ.currentList[position]) {
    is TripOfferItem -> ITEM_VIEW_TYPE_OFFER
    is TripRegionsItem -> ITEM_VIEW_TYPE_REGION_HEADING
    is SingletonObject -> {
      ITEM_VIEW_TYPE_TRIP_INVITE
    }
  }.exhaustive

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is TripOfferViewHolder -> {
        val contentItem = differ.currentList[position]
        val tripOffer = (contentItem as TripOfferItem).tripOffer
        holder.bind(tripOffer, trip, user, position)
      }
      is RegionsViewHolder -> {
        val contentItem = differ.currentList[position]
        holder.bind((contentItem as TripRegionsItem).regions)
      }
      is InviteBannerViewHolder -> Unit
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      when {
        viewType == ITEM_VIEW_TYPE_OFFER -> {
          val gridBinding = TripOfferGridRowBinding.inflate(LayoutInflater.from(parent.context),
              parent,
              false)
          val rowBinding = TripOfferRowBinding.inflate(LayoutInflater.from(parent.context), parent,
              false)
          // Both layouts are inflated on every create, but only the root chosen by isTablet is
          // used.
          val root = if (isTablet) gridBinding.root else rowBinding.root
          TripOfferViewHolder(root, offerClicked, offerLikeToggled, offerRemoveClicked)
        }
        viewType == ITEM_VIEW_TYPE_TRIP_INVITE -> {
          val root = TripEducateInviteBinding.inflate(LayoutInflater.from(parent.context), parent,
              false)

          createInviteViewHolder(root, inviteFriends, close)
        }
        else -> {
          val binding = ItemTripRegionsListBinding.inflate(LayoutInflater.from(parent.context),
              parent, false)
          RegionsViewHolder(binding, regionSelected)
        }
      }

  private fun createInviteViewHolder(binding: TripEducateInviteBinding,
      inviteFriends: (() -> Unit),
      close: (() -> Unit)) = InviteBannerViewHolder(binding, inviteFriends, close)

}
