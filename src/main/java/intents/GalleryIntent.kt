package intents

import android.os.Parcelable
import com.brarivia.brarivia.model.search.Offer
import kotlinx.parcelize.Parcelize

/**
 * What the photo gallery shows: the offer (its photos), the photo to open first and, when the
 * caller already has one, the link to share.
 */
@Parcelize
data class GalleryIntent(
    val offer: Offer,
    val position: Int = 0,
    val shareUrl: String? = null,
) : Parcelable
