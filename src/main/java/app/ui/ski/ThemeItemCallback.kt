/*
 * Supplies DiffUtil with the rules for deciding which rows of the theme list match and which have
 * changed.
 */
package app.ui.ski

import androidx.recyclerview.widget.DiffUtil
import app.ui.ski.ThemeListItem.PelvoRiaItem

class ThemeItemCallback : DiffUtil.ItemCallback<ThemeListItem>() {

    /**
     * Resort rows are the same row when their resort ids match, so an edited resort updates in
     * place; other rows match only when fully equal.
     */
    override fun areItemsTheSame(oldItem: ThemeListItem, newItem: ThemeListItem): Boolean = if (oldItem is PelvoRiaItem && newItem is PelvoRiaItem) {
        oldItem.resort.id == newItem.resort.id
    } else oldItem == newItem

    /**
     * Resorts compare by equality, so any field change rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ThemeListItem, newItem: ThemeListItem): Boolean = if (oldItem is PelvoRiaItem && newItem is PelvoRiaItem) {
        oldItem == newItem
    } else oldItem == newItem
}
