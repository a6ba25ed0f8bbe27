/*
 * Models the rows of the review list as a sealed hierarchy: a rating header, a text review, an
 * aggregated provider summary and a load-more marker. Only Text is Parcelable. Its parcel
 * constructor reads fields in the exact order that writeToParcel writes them, and nullable values
 * carry an int presence flag. Its equals and hashCode compare comments by plain text. Both ignore
 * the commentV2 fields and the color, so rows that differ only in those count as equal.
 */
package app.review

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.annotation.ColorInt
import com.brarivia.brarivia.data.domain.review.Comment
import com.brarivia.brarivia.data.model.review.Review
import kotlin.random.Random

sealed class ReviewListItem {
    /**
     * ratingDetails is null when no per-category averages were supplied.
     */
    data class Header(
        val rating: Float?,
        val count: Int,
        val ratingDetails: List<Review.RatingDetail>?
    ) : ReviewListItem()

    /**
     * Unless a color is passed, each instance gets a random opaque color with each channel in
     * 0..199. Two rows built from the same review therefore usually differ in color.
     */
    data class Text(
        val id: String,
        val offerId: String,
        val publishedAt: String,
        val name: String?,
        val comment: Spanned,
        val translatedComment: Spanned?,
        val language: String,
        val rating: Float?,
        val ratingDetails: Map<String, Float>,
        val commentV2: Comment?,
        val commentV2Translated: Comment?,
        val originalComment: Boolean? = true,
        val isLoading: Boolean? = false,
        @ColorInt val color: Int = Color.argb(
            255,
            Random.nextInt(200),
            Random.nextInt(200),
            Random.nextInt(200)
        )
    ) : ReviewListItem(), Parcelable {
        /**
         * Must mirror writeToParcel field by field; any read out of order shifts every later
         * value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readValue(Text::class.java.classLoader) as Spanned,
            parcel.readValue(Text::class.java.classLoader) as Spanned?,
            parcel.readString()!!,
            kotlin.run {
                // Flag 1 followed by 4.5 gives a rating of 4.5; flag 0 gives null and reads no
                // float.
                if (parcel.readInt() == 0) null else parcel.readFloat()
            },
            mutableMapOf<String, Float>().also { map ->
                repeat(parcel.readInt()) {
                    // The entry count comes first, then that many key and value pairs.
                    map[parcel.readString()!!] = parcel.readFloat()
                }
            },
            if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(offerId)
            out.writeString(publishedAt)
            out.writeString(name)
            out.writeValue(comment)
            out.writeValue(translatedComment)
            out.writeString(language)
            // A present value is written as flag 1 followed by the value; null is written as flag
            // 0 alone.
            rating?.let {
                out.writeInt(1)
                out.writeFloat(rating)
            } ?: out.writeInt(0)
            out.writeInt(ratingDetails.size)
            ratingDetails.forEach {
                out.writeString(it.key)
                out.writeFloat(it.value)
            }
            // The nested Comment writes its own fields right after the flag, and Comment.CREATOR
            // reads them back.
            commentV2?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
            commentV2Translated?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
            originalComment?.let {
                out.writeInt(1)
                // Booleans go out as 1 or 0 after the presence flag.
                out.writeInt(if (it) 1 else 0)
            } ?: out.writeInt(0)
            isLoading?.let {
                out.writeInt(1)
                out.writeInt(if (it) 1 else 0)
            } ?: out.writeInt(0)
            // The color is stored, so a restored row keeps its color instead of drawing a new
            // random one.
            out.writeInt(color)
        }

        override fun describeContents(): Int = 0

        /**
         * Comments are compared by their text only, so spans are ignored. The commentV2 fields and
         * color are not compared, which keeps equals consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            var returnValue = false
            if (other != null && other is Text) {
                returnValue = id == other.id && offerId == other.offerId &&
                        publishedAt == other.publishedAt && name == other.name &&
                        comment.toString() == other.comment.toString() &&
                        translatedComment.toString() == other.translatedComment.toString() &&
                        this.language == other.language && rating == other.rating &&
                        ratingDetails == other.ratingDetails &&
                        originalComment == other.originalComment &&
                        isLoading == other.isLoading
            }
            return returnValue
        }

        /**
         * Hashes the comments by their text, as equals compares them, and skips commentV2 fields
         * and color.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + offerId.hashCode()
            result = 31 * result + publishedAt.hashCode()
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + comment.toString().hashCode()
            result = 31 * result + translatedComment.toString().hashCode()
            result = 31 * result + language.hashCode()
            result = 31 * result + (rating?.hashCode() ?: 0)
            result = 31 * result + ratingDetails.hashCode()
            result = 31 * result + (originalComment?.hashCode() ?: 0)
            result = 31 * result + (isLoading?.hashCode() ?: 0)
            return result
        }

        /**
         * Named CREATOR so Android's Parcelable lookup finds the creator by that field name.
         */
        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                return Text(parcel)
            }

            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Summary row for an external provider; count is 0 when no aggregated count was supplied.
     */
    data class Aggregated(
        val rating: Float?,
        val provider: Review.Provider,
        val link: String?,
        val count: Int
    ) : ReviewListItem()

    /**
     * Holds no data; buildItems appends it only when more reviews can be loaded.
     */
    object LoadMore : ReviewListItem()
}
