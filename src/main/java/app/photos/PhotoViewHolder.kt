/*
 * Holds one photo cell and its binder, which starts as a plain binder on the item view and may be
 * replaced by the adapter.
 */
package app.photos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.ui2.PhotoBindingHolder
import com.brarivia.brarivia.model.search.Offer

class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var photoBinder: PhotoBindingHolder = PhotoBindingHolder().apply { bind(itemView) }

    fun bindPhoto(photo: Offer.Photo) {
        photoBinder.setPhoto(photo)
    }
}
