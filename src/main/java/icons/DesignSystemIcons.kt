/*
 * Each extension property only returns an existing Material icon, so changing the mapping here
 * changes every preview that uses it.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

// Icons used by the design-system button previews.
val Icons.Filled.buttonIcon: ImageVector
    get() = Icons.Filled.Search

val Icons.Filled.filterIcon: ImageVector
    get() = Icons.Filled.FilterList
