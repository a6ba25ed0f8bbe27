/*
 * Shows room presentation items in one horizontally scrolling lazy row inside a full-width column,
 * with each item drawn by RoomItem.
 */
package app.details.room

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.RoomPresentationItem

@Composable
fun RoomList(
    modifier: Modifier = Modifier,
    list: List<RoomPresentationItem>?,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A null list leaves the column empty, and an empty list gives a row with no items.
        list?.let { list ->
            LazyRow {
                items(list) { item ->
                    RoomItem(presentationItem = item)
                }
            }
        }
    }
}
