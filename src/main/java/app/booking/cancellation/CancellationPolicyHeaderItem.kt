/*
 * Renders one lazy-list entry for the cancellation policy: a bold localized title with 8 dp of
 * space below it, followed by the stored html content drawn through HtmlView.
 */
package app.booking.cancellation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brarivia.brarivia.R
import app.theme.AppTheme

internal class CancellationPolicyHeaderItem(
    private val html: String,
    // change flags of the enclosing composable
    changed: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(id = R.string.cancellation_policy_additinalInfo_Title),
            modifier = Modifier.padding(bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.subtitle1
        )
        // The html string is handed over as given; parsing and display are up to HtmlView.
        HtmlView(html)
    }

}
