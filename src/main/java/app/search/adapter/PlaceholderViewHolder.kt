/*
 * Holder for the loading-more row; it binds nothing and adds no behaviour.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingMoreBinding

class PlaceholderViewHolder(binding: LoadingMoreBinding) : RecyclerView.ViewHolder(binding.root)
