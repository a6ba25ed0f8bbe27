/*
 * Draws a fixed 40 dp circle for one reviewer. The trimmed initial decides both branches, so a
 * name made only of spaces is treated like a missing one and gets the grey icon.
 */
package reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.widget.AvatarColors

/**
 * Round avatar of a reviewer: the first letter of the name on a colour picked from the name, or a
 * person icon for anonymous reviews.
 */
@Composable
fun ReviewerAvatar(name: String?, modifier: Modifier = Modifier) {
    // Trimming first skips leading spaces, so " abc" gives 'A'; null, empty or all-space names
    // give null.
    val initial = name?.trim()?.firstOrNull()?.uppercaseChar()
    // The colour is picked from the full untrimmed name, so equal names share a colour. The name
    // test only lets the name pass as non-null.
    val background = if (initial != null && name != null) Color(AvatarColors.forId(name)) else Color.LightGray
    Box(
        modifier = modifier.size(40.dp).background(background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no content description, so only the initial is announced.
        if (initial != null) {
            Text(text = initial.toString(), color = Color.White)
        } else {
            Icon(imageVector = Icons.Filled.Person, contentDescription = null, tint = Color.White)
        }
    }
}
