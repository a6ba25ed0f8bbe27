/*
 * Fills a RecyclerView with photo cells. Each cell's inner imageGallery binding receives the
 * photo's l value, its overlay flag and a click listener. A tap passes the cell's position to
 * openCallback. One LayoutInflater is created from the first parent and reused for every later
 * cell.
 */
package com.brarivia.brarivia.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brarivia.brarivia.model.search.Offer
import app.databinding.CellImageGalleryBinding

class PhotoAdapter(
    private val photos: List<Offer.Photo>,
    private val openCallback: (Int) -> Unit,
    private val ctaClicked: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater? = null

    /**
     * One item per photo, with no extra slot.
     */
    override fun getItemCount(): Int {
        return photos.size
    }

    override fun getItemViewType(position: Int): Int {
        // the slot right after the last photo is the call-to-action cell
        return if (position == photos.size) 1 else 0
    }

    /**
     * Only PhotoViewHolder instances are bound, and other holder types are left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            holder.bind(photos[position], PhotoClickListener(position))
        }
    }

    /**
     * The same photo cell is created whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater from the first parent is cached and reused, so later parents do not create
        // a new one.
        val inflater = inflater ?: LayoutInflater.from(parent.context)
        this.inflater = inflater

        val binding = CellImageGalleryBinding.inflate(inflater, parent, false)
        return PhotoViewHolder(binding)
    }

    class PhotoViewHolder(private val itemBinding: CellImageGalleryBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(photo: Offer.Photo, listener: PhotoClickListener) {
            // getBinding returns null when the included root has no binding, and the cell is then
            // left unbound.
            DataBindingUtil.getBinding<ViewDataBinding>(itemBinding.imageGallery.root)?.apply {
                setVariable(83, photo.l)
                setVariable(33, true)
                // A null overlay is passed as false.
                setVariable(78, photo.overlay ?: false)
                setVariable(18, listener)
            }
        }
    }

    /**
     * The position is fixed when the cell is bound, so a tap reports the index that the cell was
     * last bound with.
     */
    inner class PhotoClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            openCallback(position)
        }
    }

    companion object
}
